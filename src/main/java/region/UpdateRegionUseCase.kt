/*
 * Applies a chosen region through two RegionRepository calls in a fixed order: setRegion first,
 * then saveRegion.
 */
package region

import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.region.Region

class UpdateRegionUseCase(
    private val regionRepository: RegionRepository,
) {
    /** Makes the region the user's: stores it on the device, then sends it (its Mindbox area) to the server. */
    suspend operator fun invoke(region: Region) {
        regionRepository.setRegion(region)
        regionRepository.saveRegion(region)
    }
}
