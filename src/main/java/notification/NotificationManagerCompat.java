/*
 * Thin wrapper over the platform NotificationManager for one context. from builds a new instance
 * on each call, and the constructor looks up the service once. Each method forwards to that
 * service, and channel listing is guarded by API level.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NotificationManagerCompat {

    public final Context context;
    public final NotificationManager notificationManager;

    public static Set enabledPackages = new HashSet();
    public static final Object sideChannelLock = new Object();
    public static final Object listenerLock = new Object();

    public static NotificationManagerCompat from(Context context) {

        return new NotificationManagerCompat(context);
    }

    public NotificationManagerCompat(Context context) {

        this.context = context;
        // Fetched once per instance; every method below dereferences it.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean areNotificationsEnabled() {
        return notificationManager.areNotificationsEnabled();
    }

    public void cancel(String tag, int id) {
        notificationManager.cancel(tag, id);
    }

    public void cancel(int id) {
        // Forwards with a null tag, which matches a notification posted by id alone.
        cancel((String)null, id);
    }

    public List<NotificationChannel> getNotificationChannels() {
        // Channels exist from API 26; below that an empty immutable list is returned instead of
        // calling a method the platform lacks.
        return Build.VERSION.SDK_INT >= 26 ? this.notificationManager.getNotificationChannels() : Collections.<NotificationChannel>emptyList();
    }
}
