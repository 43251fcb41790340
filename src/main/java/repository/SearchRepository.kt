/*
 * Exposes search history and recent entries as flows, and declares suspending calls that change or
 * reload them, plus an image search returning a ProductResponse. The bodied members return the
 * same flows or forward their arguments unchanged, so a region id given to refresh or searchByUri
 * becomes the catalog or shop id.
 */
package repository

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import ru.eltalin.obbevex.domain.models.product.ProductResponse

/**
 * Search history (texts) and recently viewed products (model ids kept on the device, products from
 * the server), and search by picture. Implemented by app.data.SearchRepository.
 */
interface SearchRepository {
    val history: Flow<List<String>?>
    val recent: Flow<List<*>>
    suspend fun searchByImage(shopId: Long, uri: Uri): ProductResponse
    suspend fun loadRecentProducts(catalogId: Long)
    suspend fun addToHistory(query: String?)
    suspend fun clearHistory()
    suspend fun addToRecent(query: String?)

    // Names the callers use.
    fun queryFlow(): Flow<List<String>?> = history
    fun recentSearchesFlow(): Flow<List<*>> = recent
    suspend fun saveQuery(query: String?) = addToHistory(query)
    suspend fun recordSearch(productId: String?) = addToRecent(productId)
    suspend fun refresh(regionId: Long) = loadRecentProducts(regionId)
    suspend fun searchByUri(regionId: Long, uri: Uri): ProductResponse = searchByImage(regionId, uri)
}
