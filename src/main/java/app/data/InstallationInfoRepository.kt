/*
 * Keeps one InstallationInfo as JSON in SharedPreferences and mirrors it in an in-memory state
 * flow. The flow is filled from storage once at construction, and reads come only from the flow.
 * Each save writes the JSON and then updates the flow on the IO dispatcher.
 */
package app.data

import android.content.SharedPreferences
import app.auth.AppServiceProvider
import app.domain.InstallationInfoSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.installation_info.InstallationInfo

class InstallationInfoRepository(
    private val appServiceProvider: AppServiceProvider,
    private val settingsRepository: DeviceSettings,
    private val installationInfoSharedPreferences: SharedPreferences,
    moshi: Moshi
) : InstallationInfoSource {

    private val installationInfoAdapter: JsonAdapter<InstallationInfo> =
        moshi.adapter(InstallationInfo::class.java)
    /**
     * Initialised by calling readStoredInfo, so installationInfoAdapter must stay declared above
     * it, because property initialisers run in declaration order.
     */
    private val installationInfoState = MutableStateFlow(readStoredInfo())

    override fun getInstallationInfo(): InstallationInfo? {
        return installationInfoState.value
    }

    override suspend fun saveInstallationInfo(info: InstallationInfo) {
        withContext(Dispatchers.IO) {
            persistInstallationInfo(info)
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed, since
     * any exception is swallowed.
     */
    private fun readStoredInfo(): InstallationInfo? = try {
        installationInfoSharedPreferences.getString(INSTALLATION_INFO_KEY, null)
            ?.let(installationInfoAdapter::fromJson)
    } catch (e: Exception) {
        null
    }

    suspend fun persistInstallationInfo(info: InstallationInfo) {
        withContext(Dispatchers.IO) {
            val json = installationInfoAdapter.toJson(info)
            // apply() writes to disk asynchronously, so the flow is updated without waiting for
            // the write to finish.
            installationInfoSharedPreferences.edit()
                .putString(INSTALLATION_INFO_KEY, json)
                .apply()
            installationInfoState.value = info
        }
    }

    companion object {
        private const val INSTALLATION_INFO_KEY = "installation_info_key"
    }
}
