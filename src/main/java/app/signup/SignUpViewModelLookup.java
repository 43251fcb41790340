/*
 * Supplies the sign-up view model key and throws if the name source returns null.
 */
package app.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SignUpViewModelLookup implements Factory {

    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(SignUpViewModelName.getViewModelName());
    }
}
