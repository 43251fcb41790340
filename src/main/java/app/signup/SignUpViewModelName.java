/*
 * Holds the fixed class name used as the sign-up view model key.
 */
package app.signup;

public abstract class SignUpViewModelName {

    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.auth.sign_up.SignUpVM";
    }
}
