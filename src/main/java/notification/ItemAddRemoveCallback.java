package notification;

import androidx.core.app.NotificationCompat;

/**
 * Reports a NotificationCompat.Action being added or removed.
 */
public interface ItemAddRemoveCallback {
    void onItemAdded(NotificationCompat.Action addedItem);
    void onItemRemoved(NotificationCompat.Action removedItem);
}
