/*
 * Supplies the fully qualified class name of the email sign-in view model.
 */
package app.signin;

public abstract class SignInEmailVmKeys {
    public static String viewModelName() {
        return "ru.eltalin.obbevex.presentation.auth.sign_in_email.SignInEmailVM";
    }
}
