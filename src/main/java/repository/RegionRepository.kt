/*
 * Exposes the chosen region both as a current value and as a StateFlow, and declares suspending
 * calls for the server's region list and for setting a region. The regions property and the three
 * getters below are only other names for getRegionFlow and getRegion.
 */
package repository

import kotlinx.coroutines.flow.StateFlow
import ru.eltalin.obbevex.domain.models.region.Region

/**
 * The region the user shops in, kept on the device, and the server's region list. Implemented by
 * app.data.RegionRepositoryImpl.
 */
interface RegionRepository {
    fun getRegion(): Region?
    fun getRegionFlow(): StateFlow<Region?>
    suspend fun fetchRegions(): List<Region>?

    /** Sends the region's Mindbox area and the device id to the server. */
    suspend fun saveRegion(region: Region?)

    /** Sends the stored region again when its Mindbox area is unknown, matched in the server's list. */
    suspend fun autoSelectRegion()
    suspend fun setRegion(region: Region)

    // Names the callers use.
    val regions: StateFlow<Region?>
        get() = getRegionFlow()

    fun getCurrentRegion(): Region? = getRegion()
    fun currentRegion(): Region? = getRegion()
    fun getSelectedRegion(): Region? = getRegion()
    suspend fun updateRegions() = autoSelectRegion()
}
