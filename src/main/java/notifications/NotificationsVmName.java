/*
 * Returns the fixed fully qualified class name of the notifications view model.
 */
package notifications;

public abstract class NotificationsVmName {
    public static String viewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.profile.notifications.NotificationsVM";
    }
}
