/*
 * Loads a region's categories, optionally narrowed by parent category and section; clearHistory is
 * nullable, and the result may be null.
 */
package app.domain

import ru.eltalin.obbevex.domain.models.category.Category

/** Catalog categories of a region. Implemented by app.data.RegionRepository. */
interface RegionSource {
    suspend fun fetchRegionCategories(region: Long, parentCategory: String?, section: String?, clearHistory: Boolean?): List<Category>?
}
