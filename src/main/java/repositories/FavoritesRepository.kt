/*
 * Keeps favourites as two state flows, one of model ids and one of loaded products, and declares
 * suspending calls that work on them for a given shop id. The bodied members below only return
 * those same flows or forward to syncFavorites and updateFavorites with their arguments unchanged.
 */
package repositories

import kotlinx.coroutines.flow.StateFlow
import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * Favourite products, on the server for a signed-in user and on the device for a guest.
 * Implemented by app.data.FavoritesRepositoryImpl.
 */
interface FavoritesRepository {
    /** Model ids of the favourites. */
    val favoriteKeysFlow: StateFlow<List<String>>
    val productsFlow: StateFlow<List<ProductItem>>

    /** After sign-in: sends the guest favourites to the server, then loads the server's list. */
    suspend fun syncFavorites(shopId: Long)
    suspend fun fetchProducts(shopId: Long)
    suspend fun updateFavorites(shopId: Long, keys: List<String>, isAdd: Boolean)
    fun clear()

    // Names the callers use.
    fun getFavorites(): StateFlow<List<ProductItem>> = productsFlow
    fun observeFavorites(): StateFlow<List<String>> = favoriteKeysFlow
    fun favoritesFlow(): StateFlow<List<String>> = favoriteKeysFlow
    /**
     * The region id is passed on as syncFavorites' shop id.
     */
    suspend fun refresh(regionId: Long) = syncFavorites(regionId)
    suspend fun addFavorites(regionId: Long, keys: List<String>, isAdd: Boolean) = updateFavorites(regionId, keys, isAdd)
}
