/*
 * Reports whether the app can show notifications and decides whether the user should be asked to
 * enable them. A SharedPreferences flag makes this request decision return true only on the first
 * call after the flag is missing, and only if notifications are off then. Every later call returns
 * false. openNotificationSettings sends the user to the system screen where notifications can be
 * switched back on.
 */
package app.data

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import app.domain.PushSettings
import xl.PushRepository

internal class PushSettingsManager(
    private val application: Application,
    private val pushSettingsPreferences: SharedPreferences
) : PushSettings, PushRepository {

    /**
     * Notifications count as enabled only when the app-level switch is on and, on Android 8 and
     * above, no channel is set to IMPORTANCE_NONE. A single muted channel makes the result false.
     */
    override fun areNotificationsEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(application)

        // 1. Проверка: разрешено ли приложению показывать уведомления вообще
        val isAppEnabled = notificationManager.areNotificationsEnabled()
        if (!isAppEnabled) return false

        // 2. Проверка: если канал отключен пользователем (Android 8+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = notificationManager.notificationChannels
            for (channel in channels) {
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false // Канал выключен
                }
            }
        }

        return true
    }

    override fun shouldRequestPushSettings(): Boolean {
        val wasChecked = wasPushSettingsChecked()
        if(!wasChecked) {
            // The flag is stored before the state is checked. As a result, the first call uses up
            // the single chance even when notifications are already enabled. The androidx edit
            // helper applies the change asynchronously.
            markPushSettingsChecked()
            val isEnabled = areNotificationsEnabled()
            return !isEnabled
        }
        return false
    }

    override fun openNotificationSettings(context: Context) {
        // Android 8 and above opens the app's notification settings screen. Older versions open
        // the app details page through a package: URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, application.packageName)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:" + application.packageName)
            }
        }
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, so the caller must pass an Activity
        // context for startActivity to succeed.
        context.startActivity(intent)
    }

    /** Whether to ask the user to turn notifications on: true at most once, as above. */
    override fun hasNewPushes(): Boolean = shouldRequestPushSettings()

    /**
     * The flag reads false when the key is absent, such as on a fresh install or after app data is
     * cleared.
     */
    fun wasPushSettingsChecked(): Boolean {
        return pushSettingsPreferences.getBoolean(FIRST_CHECK_PUSH_SETTINGS, false)
    }

    fun markPushSettingsChecked() {
        pushSettingsPreferences.edit { putBoolean(FIRST_CHECK_PUSH_SETTINGS, true) }
    }

    companion object {
        private const val FIRST_CHECK_PUSH_SETTINGS = "first_check_push_settings_key"

    }
}
