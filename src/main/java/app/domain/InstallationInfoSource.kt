/*
 * Reads the stored installation data synchronously, where it may be null, and saves it by
 * suspending; installationInfo only forwards to getInstallationInfo.
 */
package app.domain

import ru.eltalin.obbevex.domain.models.installation_info.InstallationInfo

/** The app installation's data kept on the device. Implemented by app.data.InstallationInfoRepository. */
interface InstallationInfoSource {
    fun getInstallationInfo(): InstallationInfo?
    suspend fun saveInstallationInfo(info: InstallationInfo)

    // Names the callers use.
    fun installationInfo(): InstallationInfo? = getInstallationInfo()
}
