/*
 * Provides the notifications view model class name and fails if that value is null.
 */
package notifications;

import dagger.internal.Preconditions;

public abstract class NotificationsVmKey implements dagger.internal.Factory {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(NotificationsVmName.viewModelClassName());
    }
}
