/*
 * Keeps the user's favorite keys and product items in two state flows and chooses a source by
 * login state: a blank or missing stored login or password means favorites live in
 * SharedPreferences as a JSON string list, and otherwise they live on the server. syncFavorites
 * pushes any locally stored keys to the server, empties the local list and then reloads from the
 * server. Both fetch paths keep one item per model and publish products alongside their modelId
 * keys. Remote updates edit only the key flow, while local updates rewrite preferences and then
 * refetch.
 */
package app.data

import android.content.SharedPreferences
import app.auth.AppServiceProvider
import app.image.ImageSize
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.product.ProductItem
import repositories.FavoritesRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FavoritesRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val settingsRepository: DeviceSettings,
    private val favoritesPrefs: SharedPreferences,
    moshi: Moshi
) : FavoritesRepository {

    /**
     * Moshi needs the parameterized List<String> type to read and write the stored JSON array of
     * keys.
     */
    private val listType = Types.newParameterizedType(MutableList::class.java, String::class.java)
    private val listAdapter = moshi.adapter<List<String>>(listType)

    private val _favoriteKeysFlow = MutableStateFlow<List<String>>(emptyList())
    override val favoriteKeysFlow: StateFlow<List<String>> = _favoriteKeysFlow

    private val _productsFlow = MutableStateFlow<List<ProductItem>>(emptyList())
    override val productsFlow: StateFlow<List<ProductItem>> = _productsFlow

    /**
     * Order matters here. If the server reports an error, ApiException is thrown before the local
     * list is emptied, so the stored keys survive.
     */
    override suspend fun syncFavorites(shopId: Long) {
        withContext(Dispatchers.IO) {
            val favorites = loadFavorites()
            if (favorites.isNotEmpty()) {
                val response = appServiceProvider.api.setFavorite(
                    regionId = shopId,
                    productId = favorites,
                    isFavorite = true
                ).data
                if (response.error) throw ApiException(response.message)
                saveFavorites()
            }
            fetchAllProducts(shopId)
        }
    }

    override suspend fun fetchProducts(shopId: Long) {
        // A null or blank login or password selects local mode; both must be present to use the
        // server list.
        if (settingsRepository.getLogin().isNullOrBlank() || settingsRepository.getPass().isNullOrBlank()) {
            fetchFavoriteProducts(shopId)
        } else {
            fetchAllProducts(shopId)
        }
    }

    override suspend fun updateFavorites(shopId: Long, keys: List<String>, isAdd: Boolean) {
        if (settingsRepository.getLogin().isNullOrBlank() || settingsRepository.getPass().isNullOrBlank()) {
            updateFavoritesLocally(shopId, keys, isAdd)
        } else {
            updateFavoritesRemote(shopId, keys, isAdd)
        }
    }

    override fun clear() {
        _productsFlow.value = emptyList()
        _favoriteKeysFlow.value = emptyList()
    }

    private fun saveFavorites() {
        // Очищаем локально сохранённый список избранного
        val json = listAdapter.toJson(emptyList())
        favoritesPrefs.edit().putString(FAVORITES_KEY, json).apply()
    }

    private fun loadFavorites(): List<String> {
        return try {
            // A missing preference or a null parse gives an empty list. Malformed JSON is printed
            // and also treated as empty.
            favoritesPrefs.getString(FAVORITES_KEY, null)
                ?.let { listAdapter.fromJson(it) }
                ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    private suspend fun fetchAllProducts(shopId: Long) = withContext(Dispatchers.IO) {
        val catalogResponse = appServiceProvider.api.getFavorites(
            regionId = shopId,
            previewPicSize = ImageSize.IMAGE_SIZE_166_166.value
        ).data

        if (catalogResponse.error) throw ApiException(catalogResponse.message)

        val products = mutableListOf<ProductItem>()
        val favoriteKeys = mutableListOf<String>()

        // Only the item whose id equals the model's defaultId is kept. For example, a model with
        // defaultId "7" and items "7" and "8" adds only "7", and a model with no match adds
        // nothing. A null modelId adds an empty key.
        catalogResponse.models?.forEach { model ->
            model.items?.forEach { (_, item) ->
                if (!item.id.isNullOrBlank() && model.defaultId == item.id) {
                    products.add(item)
                    favoriteKeys.add(item.modelId ?: "")
                }
            }
        }

        // Only products are reversed. For models A then B, products become [B, A] while keys stay
        // [A, B].
        products.reverse()
        _productsFlow.value = products
        _favoriteKeysFlow.value = favoriteKeys
    }

    private suspend fun fetchFavoriteProducts(shopId: Long) = withContext(Dispatchers.IO) {
        val favorites = loadFavorites()
        val products = mutableListOf<ProductItem>()
        val favoriteKeys = mutableListOf<String>()

        // With no stored keys, empty lists are published and the API is not called.
        if (favorites.isEmpty()) {
            products.reverse()
            _productsFlow.value = products
            _favoriteKeysFlow.value = favoriteKeys
            return@withContext
        }

        val response = appServiceProvider.api.getModelProducts(shopId, favorites, ImageSize.IMAGE_SIZE_166_166.value).data

        response.models?.forEach { model ->
            model.items?.forEach { (_, item) ->
                if (!item.id.isNullOrBlank() && model.defaultId == item.id) {
                    products.add(item)
                    favoriteKeys.add(item.modelId ?: "")
                }
            }
        }

        products.reverse()
        _productsFlow.value = products
        _favoriteKeysFlow.value = favoriteKeys
    }

    private suspend fun updateFavoritesRemote(shopId: Long, keys: List<String>, isAdd: Boolean) = withContext(Dispatchers.IO) {
        // Empty keys skip the network call and leave the flows unchanged.
        if (keys.isEmpty()) return@withContext

        val response = appServiceProvider.api.setFavorite(
            regionId = shopId,
            productId = keys,
            isFavorite = isAdd
        ).data

        if (response.error) throw ApiException(response.message)

        // The caller's keys are merged into the current key flow. For example, current [a, b] plus
        // add [b, c] gives [a, b, c]. Products are not refetched.
        val currentKeys = _favoriteKeysFlow.value.toMutableList()
        if (isAdd) {
            keys.forEach { if (it !in currentKeys) currentKeys.add(it) }
        } else {
            keys.forEach { if (it in currentKeys) currentKeys.remove(it) }
        }
        _favoriteKeysFlow.value = currentKeys
    }

    private suspend fun updateFavoritesLocally(shopId: Long, keys: List<String>, isAdd: Boolean) = withContext(Dispatchers.IO) {
        try {
            val list = loadFavorites().toMutableList()
            if (isAdd) {
                val toAdd = keys.filterNot { list.contains(it) }
                list.addAll(toAdd)
            } else {
                // removeAll drops every occurrence of each given key.
                list.removeAll(keys)
            }
            // SharedPreferences apply updates the in-memory values at once, so the refetch below
            // reads the new list.
            favoritesPrefs.edit().putString(FAVORITES_KEY, listAdapter.toJson(list)).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even if reading or writing the list failed above, so the flows reflect
        // whatever is stored.
        fetchFavoriteProducts(shopId)
    }

    companion object {
        private const val FAVORITES_KEY = "favorites_key"
    }
}
