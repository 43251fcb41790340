/*
 * Loads categories for the current region from RegionSource and passes the home-page flag through
 * unchanged, including null.
 */
package jk

import app.domain.RegionSource
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.category.Category

/**
 * Differs from CategoriesUseCase only in forwarding isHomePage instead of null.
 */
class GetCategoriesUseCase(
    private val regionSource: RegionSource,
    private val regionRepository: RegionRepository,
) {
    /** Like CategoriesUseCase, and isHomePage asks for the categories shown on the home screen. */
    suspend fun load(parentId: String?, sectionId: String?, isHomePage: Boolean?): List<Category>? =
        regionSource.fetchRegionCategories(regionRepository.getRegion()?.id ?: 1L, parentId, sectionId, isHomePage)
}
