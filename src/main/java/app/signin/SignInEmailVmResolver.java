package app.signin;

import checks.Preconditions;

import providers.Factory;

public abstract class SignInEmailVmResolver implements Factory {
    /**
     * Fails if the key is null, keeping the provider contract.
     */
    public static String viewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(SignInEmailVmKeys.viewModelName());
    }
}
