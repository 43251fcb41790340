package notification;

import action.NotificationAction;

/**
 * Reports a NotificationAction being changed or selected.
 */
public interface ItemChangeCallback {

    void onItemChanged(NotificationAction item);
    void onItemSelected(NotificationAction item);
}
