/*
 * Returns a fixed, fully qualified class name for the phone sign-in view model.
 */
package app.signin2;

public abstract class SignInPhoneVmName {
    public static String viewModelClassName() {
        return "ru.eltalin.obbevex.presentation.auth.sign_in_phone.SignInPhoneVM";
    }
}
