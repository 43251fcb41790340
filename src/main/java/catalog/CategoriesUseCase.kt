/*
 * Reads the categories for the current region from RegionSource, with RegionRepository supplying
 * the region.
 */
package catalog

import app.domain.RegionSource
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.category.Category

/**
 * The fourth argument, the home-page flag, is always null here. GetCategoriesUseCase is the
 * variant that passes it.
 */
class CategoriesUseCase(
    private val regionSource: RegionSource,
    private val regionRepository: RegionRepository,
) {
    /** Categories under a parent category or of a section, in the current region (region 1 when none is chosen). */
    suspend fun getCategories(parentId: String?, sectionId: String?): List<Category>? =
        regionSource.fetchRegionCategories(regionRepository.getRegion()?.id ?: 1L, parentId, sectionId, null)
}
