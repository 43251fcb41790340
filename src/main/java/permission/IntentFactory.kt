/*
 * Builds a permission-request Intent from one permission name, using the action and extra that
 * RequestMultiplePermissions reads. The String extension forwards to createPermissionIntent.
 */
package permission

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

/**
 * Builds the intent that asks for a runtime permission. Launched through an activity result
 * launcher, the activity's result registry shows the system permission dialog instead of
 * starting an activity, and the result carries the grant results.
 */
object IntentFactory {
    /**
     * The array always holds exactly the one given permission, so the returned grant results cover
     * only that name.
     */
    @JvmStatic
    fun createPermissionIntent(permission: String): Intent =
        Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(permission))
}

/** The permission request intent for this permission name. */
fun String.toIntentFactory(): Intent = IntentFactory.createPermissionIntent(this)
