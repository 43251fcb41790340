/*
 * Looks up the current region and then refreshes the favourites for it, both inside the caller's
 * coroutine. run returns nothing, so callers read the result from the repository.
 */
package app.favorites2

import repositories.FavoritesRepository
import repository.RegionRepository

class GetFavoritesUseCase(
    private val favoritesRepository: FavoritesRepository,
    private val regionRepository: RegionRepository,
) {
    /** Syncs the favourites of the current region (region 1 when none is chosen); the repository's flows then hold them. */
    suspend fun run() {
        favoritesRepository.refresh(regionRepository.getRegion()?.id ?: 1L)
    }
}
