/*
 * A single check that callers read synchronously, with no suspension.
 */
package xl

/** Whether the home screen should ask the user to turn notifications on. Implemented by app.data.PushSettingsManager. */
interface PushRepository {
    fun hasNewPushes(): Boolean
}
