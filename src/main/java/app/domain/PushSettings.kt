/*
 * Offers two synchronous checks and one call that takes a Context, because opening a settings
 * screen needs one.
 */
package app.domain

import android.content.Context

/** Whether the app may show notifications, and the system screen to turn them on. Implemented by app.data.PushSettingsManager. */
interface PushSettings {
    fun areNotificationsEnabled(): Boolean
    fun shouldRequestPushSettings(): Boolean
    fun openNotificationSettings(context: Context)
}
