/*
 * Invokable wrapper over RegionRepository.fetchRegions, so callers write getRegions() and get the
 * list or null.
 */
package region

import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.region.Region

class GetRegionsUseCase(
    private val regionRepository: RegionRepository,
) {
    /** The server's region list (null when the server sends none). */
    suspend operator fun invoke(): List<Region>? = regionRepository.fetchRegions()
}
