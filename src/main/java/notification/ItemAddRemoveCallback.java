package notification;

import action.NotificationAction;

/**
 * Reports a NotificationAction being added or removed.
 */
public interface ItemAddRemoveCallback {
    void onItemAdded(NotificationAction addedItem);
    void onItemRemoved(NotificationAction removedItem);
}
