/*
 * Provides the password recovery view model class name and fails if that value is null.
 */
package recovery;

import dagger.internal.Preconditions;

public abstract class PasswordRecoveryVmKey implements dagger.internal.Factory {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(PasswordRecoveryVmName.viewModelClassName());
    }
}
