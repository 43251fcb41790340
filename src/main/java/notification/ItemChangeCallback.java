package notification;

import androidx.core.app.NotificationCompat;

/**
 * Reports a NotificationCompat.Action being changed or selected.
 */
public interface ItemChangeCallback {

    void onItemChanged(NotificationCompat.Action item);
    void onItemSelected(NotificationCompat.Action item);
}
