/*
 * Declares one abstract check, isGranted. The two default aliases forward to it, so implementers
 * override only isGranted.
 */
package permission

/** Whether the app holds a runtime permission. Implemented by app.data.PermissionStateProviderImpl. */
interface PermissionStateProvider {
    fun isGranted(permission: String): Boolean

    // Names the callers use.
    fun hasPermission(permission: String): Boolean = isGranted(permission)
    operator fun invoke(permission: String): Boolean = isGranted(permission)
}
