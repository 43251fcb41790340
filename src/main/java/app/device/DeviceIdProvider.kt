/*
 * Passes the caller's callback straight to Mindbox.subscribeDeviceUuid; no id is cached here, so
 * every caller waits on the SDK.
 */
package app.device

import cloud.mindbox.mobile_sdk.Mindbox

/** The device id the server knows the app by: Mindbox's device UUID (app-type-id mindbox_device_uuid). */
object DeviceIdProvider {
    /** Calls back once the SDK has the id (at once when it has it already). */
    @JvmStatic
    fun requestDeviceId(callback: (String) -> Unit) {
        Mindbox.subscribeDeviceUuid(callback)
    }
}
