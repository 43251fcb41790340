package app.signin2;

import dagger.internal.Preconditions;

/**
 * Returns the sign-in view model name after passing it through Preconditions.checkNotNullFromProvides.
 */
public abstract class SignInPhoneVmResolver implements dagger.internal.Factory {
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(SignInPhoneVmName.viewModelClassName());
    }
}
