/*
 * Keeps the chosen region as JSON in SharedPreferences, mirrors it in a StateFlow, and reports
 * regions to the server. The flow is seeded from storage at construction; setRegion writes
 * storage, then the flow. saveRegion only sends the region id, area and device id to the API and
 * never touches local storage. autoSelectRegion sends a region only when the current one has no
 * area.
 */
package app.data

import android.content.SharedPreferences
import androidx.core.content.edit
import app.auth.AppServiceProvider
import repository.RegionRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.eltalin.obbevex.domain.models.region.Region

class RegionRepositoryImpl (
    private val appServiceProvider: AppServiceProvider,
    private val settingsRepository: DeviceSettings,
    private val regionSharedPreferences:SharedPreferences,
    moshi: Moshi
):RegionRepository {
    private val regionAdapter = moshi.adapter(Region::class.java)
    /**
     * Declared after regionAdapter because property initializers run in order and loadSavedRegion
     * needs the adapter.
     */
    private val regionState = MutableStateFlow<Region?>(loadSavedRegion())

    override fun getRegion(): Region?=regionState.value

    override fun getRegionFlow(): StateFlow<Region?> =regionState

    private fun loadSavedRegion(): Region? {
        return try {
            regionSharedPreferences.getString(USER_REGION_KEY, null)?.let {
                regionAdapter.fromJson(it)
            }
        } catch (e: Exception) {
            // Unreadable JSON yields no region instead of failing construction.
            null
        }
    }

    override suspend fun fetchRegions(): List<Region>? {
        return withContext(Dispatchers.IO) {
            val response = appServiceProvider.api.getRegions()

            response.data.regions
        }
    }

    override suspend fun saveRegion(region: Region?) {
        val regionUuid = region?.id
        val regionMindboxArea = region?.mindboxArea
        // Suspends until the device id is available, fetching it off the calling thread.
        val deviceUuid = withContext(Dispatchers.IO) {
            settingsRepository.fetchDeviceId()
        }

        withContext(Dispatchers.IO) {
            appServiceProvider.api.sendRegion(
                regionUuid,
                regionMindboxArea.orEmpty(),
                deviceUuid.orEmpty()
            )
        }
    }

    override suspend fun autoSelectRegion() {
        val currentRegion=getRegion()
        val currentRegionArea=currentRegion?.mindboxArea

        // A non-blank area means nothing is fetched or sent.
        if(!currentRegionArea.isNullOrBlank()) return

        val regions=fetchRegions()
        // A null list or no id match passes null, so saveRegion sends a null id and an empty area.
        val foundRegion=regions?.find { it.id== currentRegion?.id }

        saveRegion(foundRegion)
    }

    override suspend fun setRegion(region: Region) {
        withContext(Dispatchers.IO) {
            val jsonObject = regionAdapter.toJson(region)

            regionSharedPreferences.edit { putString(USER_REGION_KEY, jsonObject) }

            // The flow updates after the edit, which applies in memory at once and writes to disk
            // in the background.
            regionState.value = region
        }
    }

    companion object {
        const val USER_REGION_KEY: String = "user_region_key"
    }
}
