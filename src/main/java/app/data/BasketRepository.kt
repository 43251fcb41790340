/*
 * Keeps a basket of item id to quantity in a StateFlow and stores it on the server or as JSON in
 * SharedPreferences. Which store is used depends on whether both login and password are non-blank.
 * Writes go through saveBasket, which calls pushBasket (the server reply replaces the flow) or
 * persistLocalBasket (the given map becomes the flow). Reads go through reloadBasket in the same
 * way. submitBasket sends the items with a name and phone and returns the server's sorted reply
 * without touching the flow.
 */
package app.data

import android.content.SharedPreferences
import app.auth.AppServiceProvider
import app.error.ApiException
import app.util.ItemIdFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.eltalin.obbevex.domain.models.basket.Basket

class BasketRepository(
    private val appServiceProvider: AppServiceProvider,
    private val settingsRepository: DeviceSettings,
    private val basketPreferences: SharedPreferences,
    moshi: Moshi
) : repository.BasketRepository {

    /**
     * Describes Map<String, Integer> for Moshi; the boxed Int class is used because generic type
     * arguments must be object types.
     */
    private val basketType: ParameterizedType =
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Int::class.javaObjectType)

    private val basketAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(basketType)

    private val _basketFlow = MutableStateFlow(emptyMap<String, Int>())

    override val basketFlow: StateFlow<Map<String, Int>> = _basketFlow

    override suspend fun loadBasket(sessionId: Long) = withContext(Dispatchers.IO) {
        // Saves an empty map, so this clears the stored basket instead of reading it; reloadBasket
        // is the method that reads.
        saveBasket(sessionId, emptyMap())
    }

    // Signed-in users keep the basket on the server, guests keep it in local preferences.
    override suspend fun saveBasket(sessionId: Long, items: Map<String, Int>) {
        val login = settingsRepository.getLogin()
        val pass = settingsRepository.getPass()
        if (login.isNullOrBlank() || pass.isNullOrBlank()) {
            persistLocalBasket(items)
        } else {
            pushBasket(sessionId, items)
        }
    }

    override fun clearBasket() {
        // Resets only the in-memory flow; stored JSON and the server basket are kept.
        _basketFlow.value = emptyMap()
    }

    override fun isBasketEmpty(): Boolean = _basketFlow.value.isEmpty()

    override suspend fun addItems(sessionId: Long, itemIds: List<String>) = withContext(Dispatchers.IO) {
        val current = _basketFlow.value.toMutableMap()
        // Each occurrence adds one, e.g. ids [a, a, b] on {a=1} give {a=3, b=1}.
        itemIds.forEach { id -> current[id] = current.getOrDefault(id, 0) + 1 }
        // Set before saving; for signed-in users pushBasket then overwrites it with the server's
        // reply.
        _basketFlow.value = current
        saveBasket(sessionId, current)
    }

    override suspend fun reloadBasket(sessionId: Long) {
        val login = settingsRepository.getLogin()
        val pass = settingsRepository.getPass()
        if (login.isNullOrBlank() || pass.isNullOrBlank()) {
            restoreLocalBasket()
        } else {
            fetchBasket(sessionId)
        }
    }

    override suspend fun replaceBasket(sessionId: Long, items: Map<String, Int>) = withContext(Dispatchers.IO) {
        saveBasket(sessionId, items)
    }

    override suspend fun submitBasket(
        tag: String,
        sessionId: Long,
        items: Map<String, Int>,
        name: String,
        phone: String
    ): Basket = withContext(Dispatchers.IO) {
        // Turns each entry into a form field, e.g. item 42 with quantity 3 becomes items[42]=3.
        val params = items.mapKeys { (itemId, _) -> String.format("items[%s]", itemId) }
            .mapValues { (_, value) -> value.toString() }
        val response = appServiceProvider.api.addBasket(sessionId, params, name, phone)
        val basket = response.data
        // An error flag in the reply becomes an ApiException, and nothing is returned.
        if (basket.error) throw ApiException(basket.message)
        basket.items = basket.items?.sortedWith(ItemIdFilter(tag))
        basket
    }

    // Adds the locally kept quantities to the server basket, then drops the local copy.
    override suspend fun mergeBasket(sessionId: Long) = withContext(Dispatchers.IO) {
        // Must be read before fetchBasket, which replaces the flow with the server's quantities.
        val savedQuantities = _basketFlow.value
        fetchBasket(sessionId)
        val fetchedQuantities = _basketFlow.value
        // Sums both maps, e.g. local {a=1} and server {a=2, b=1} give {a=3, b=1}, with local ids
        // first in order.
        val merged = LinkedHashMap<String, Int>().apply {
            putAll(savedQuantities)
            fetchedQuantities.forEach { (itemId, qty) ->
                put(itemId, getOrDefault(itemId, 0) + qty)
            }
        }
        saveBasket(sessionId, merged)
        // Reached only if saving did not throw, so a failed push keeps the local copy.
        clearSavedBasket()
    }

    private suspend fun clearSavedBasket() = withContext(Dispatchers.IO) {
        basketPreferences.edit().remove(LOCAL_BASKET_KEY).apply()
    }

    private suspend fun fetchBasket(sessionId: Long) = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.getBasket(sessionId)
        val quantities = mutableMapOf<String, Int>()
        response.data.items?.forEach { item ->
            if (!item.modelId.isNullOrBlank()) {
                // Lines with a blank modelId are skipped; a null prodId throws. A repeated prodId
                // overwrites the earlier quantity instead of adding to it.
                quantities[item.prodId!!] = item.quantity
            }
        }
        _basketFlow.value = quantities
    }

    private fun restoreLocalBasket() = try {
        val snapshot = basketPreferences.getString(LOCAL_BASKET_KEY, null)?.let(basketAdapter::fromJson)
        // A missing key or a null parse result gives an empty basket.
        _basketFlow.value = snapshot ?: emptyMap()
    } catch (ex: Exception) {
        // Unreadable JSON is only logged, and the flow keeps its previous value.
        ex.printStackTrace()
    }

    private suspend fun pushBasket(sessionId: Long, items: Map<String, Int>) = withContext(Dispatchers.IO) {
        val params = items.mapKeys { (itemId, _) -> String.format("items[%s]", itemId) }
            .mapValues { (_, qty) -> qty.toString() }
        val response = appServiceProvider.api.setBasket(sessionId, params)
        response.data.also { basket ->
            if (basket.error) throw ApiException(basket.message)
        }
        val updated = mutableMapOf<String, Int>()
        response.data.items?.forEach { item ->
            if (!item.modelId.isNullOrBlank()) {
                updated[item.prodId!!] = item.quantity
            }
        }
        _basketFlow.value = updated
    }

    private suspend fun persistLocalBasket(items: Map<String, Int>) = withContext(Dispatchers.IO) {
        // apply() writes in the background, and the flow is updated without waiting for it.
        basketPreferences.edit().putString(LOCAL_BASKET_KEY, basketAdapter.toJson(items)).apply()
        _basketFlow.value = items
    }

    companion object {
        private const val LOCAL_BASKET_KEY = "basket_key"
    }
}
