/*
 * Checks a runtime permission against the application context through ContextCompat. The answer is
 * true only for PERMISSION_GRANTED, so a denied permission and an unknown permission both give
 * false.
 */
package app.data

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import permission.PermissionStateProvider

class PermissionStateProviderImpl(
    private val application: Application
) : PermissionStateProvider {

    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED
}
