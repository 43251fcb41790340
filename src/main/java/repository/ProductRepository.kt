/*
 * Declares suspending product calls, each taking the region id first, and bodied members that
 * forward their arguments in the same order. Lists come back as ProductResponse, a single product
 * as Product and the sets as SetResponse. getCatalog and getProductList differ in that the first
 * takes a section id and model ids, while the second takes a type.
 */
package repository

import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter
import ru.eltalin.obbevex.domain.models.set.SetResponse

/** Catalog pages, product lists, search results, a product's card and the home page's sets. Implemented by app.data.ProductRepositoryImpl. */
interface ProductRepository {
    suspend fun getCatalog(
        regionId: Long,
        search: String?,
        sectionId: String?,
        modelIds: List<String>?,
        sort: ProductSort?,
        filter: ProductFilter?,
        page: Int?
    ): ProductResponse

    /** Search results for the text. */
    suspend fun getCategoryProducts(regionId: Long, sectionId: String?): ProductResponse
    suspend fun getProductList(
        regionId: Long,
        type: String?,
        search: String?,
        sort: ProductSort?,
        filter: ProductFilter?,
        page: Int?
    ): ProductResponse
    /**
     * productId is nullable and is passed on as given.
     */
    suspend fun getProductDetail(regionId: Long, productId: String?): Product
    suspend fun getSet(regionId: Long): SetResponse

    // Names the callers use.
    suspend fun findProducts(
        regionId: Long,
        search: String?,
        sectionId: String?,
        modelIds: List<String>?,
        sort: ProductSort?,
        filter: ProductFilter?,
        page: Int?
    ): ProductResponse = getCatalog(regionId, search, sectionId, modelIds, sort, filter, page)

    /**
     * Returns the region's SetResponse from getSet, not a ProductResponse.
     */
    suspend fun getRegionProducts(regionId: Long): SetResponse = getSet(regionId)
    suspend fun searchProducts(regionId: Long, productId: String?): Product = getProductDetail(regionId, productId)
    suspend fun getProduct(regionId: Long, search: String?): ProductResponse = getCategoryProducts(regionId, search)
}
