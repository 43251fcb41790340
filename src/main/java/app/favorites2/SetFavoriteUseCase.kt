/*
 * Filters the products down to usable ids, then sends them all in one call for the current region.
 */
package app.favorites2

import repositories.FavoritesRepository
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.product.ProductItem

class SetFavoriteUseCase(
    private val favoritesRepository: FavoritesRepository,
    private val regionRepository: RegionRepository,
) {
    /** Adds the products with an id to the favourites (isFavorite) or removes them, in the current region (region 1 when none is chosen). */
    suspend fun addProductNames(productItems: List<ProductItem>, isFavorite: Boolean) {
        // Null and blank ids are dropped: the ids "12", "" and null give ["12"].
        val ids = productItems.mapNotNull { it.id?.takeIf(String::isNotBlank) }
        // Returns before the region lookup when no ids are left, so no empty request is sent.
        if (ids.isEmpty()) return
        favoritesRepository.addFavorites(regionRepository.getRegion()?.id ?: 1L, ids, isFavorite)
    }
}
