// Stand-in for cloud.mindbox.mobile_sdk.utils.ExceptionHandler (cloud.mindbox:mobile-sdk): no registry
// reachable from this build serves the Mindbox SDK. Runs a block, and answers the default value
// (logging the error) when the block throws.
package cloud.mindbox.mobile_sdk.utils

import android.util.Log

open class ExceptionHandler {
    fun <T> runCatching(defaultValue: T, block: () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            Log.e("Mindbox", "Mindbox caught unhandled error", e)
            defaultValue
        }
}
