/*
 * Makes a single call to RegionRepository.updateRegions. All matching and resending happens inside
 * the repository.
 */
package region

import repository.RegionRepository

class RefreshRegionUseCase(
    private val regionRepository: RegionRepository,
) {
    /** Sends the stored region again when its Mindbox area is unknown, matched in the server's region list. */
    suspend fun run() {
        regionRepository.updateRegions()
    }
}
