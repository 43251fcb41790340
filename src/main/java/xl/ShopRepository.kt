/*
 * A single suspend lookup by shop id, returning a list or null.
 */
package xl

import ru.eltalin.obbevex.domain.models.shop.Shop

/** Shops of a region. Implemented by app.data.ShopRepositoryImpl. */
interface ShopRepository {
    suspend fun fetchShop(shopId: Long): List<Shop>?
}
