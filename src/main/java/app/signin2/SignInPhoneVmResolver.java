package app.signin2;

import ge.d_2;

/**
 * Returns the sign-in view model name after passing it through d_2.d.
 */
public abstract class SignInPhoneVmResolver implements re.a_2 {
    public static String resolveViewModelName() {
        return (String) d_2.d(SignInPhoneVmName.viewModelClassName());
    }
}
