/*
 * Saves the stored region again unchanged, so the repository's save path runs once more with the
 * current value.
 */
package wk

import repository.RegionRepository

class MergeMindboxUserAreaUseCase(
    private val regionRepository: RegionRepository,
) {
    /** Sends the stored region's Mindbox area, with the device id, to the server. */
    suspend fun load() {
        regionRepository.saveRegion(regionRepository.getRegion())
    }
}
