/*
 * Returns the sign-in view-model name through a provides-style null check, which the non-null
 * literal passes.
 */
package app.signin;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SignInEmailVmResolver implements Factory {
    public static String viewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(SignInEmailVmKeys.viewModelName());
    }
}
