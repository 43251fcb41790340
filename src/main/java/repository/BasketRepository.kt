/*
 * Keeps the basket in one StateFlow of id-to-quantity maps and declares suspending calls that work
 * on it for a session id, while submitBasket returns a priced Basket built from the given
 * quantities, tag, name and phone. The bodied members below return that same flow or forward to
 * one call, so a region id given to one of them is passed on as the session id.
 */
package repository

import kotlinx.coroutines.flow.StateFlow
import ru.eltalin.obbevex.domain.models.basket.Basket

/**
 * The basket as product id to quantity, on the server for a signed-in user and on the device for a
 * guest. Implemented by app.data.BasketRepository.
 */
interface BasketRepository {
    val basketFlow: StateFlow<Map<String, Int>>

    /** Empties the basket (saves an empty one). */
    suspend fun loadBasket(sessionId: Long)
    suspend fun saveBasket(sessionId: Long, items: Map<String, Int>)
    fun clearBasket()
    fun isBasketEmpty(): Boolean
    suspend fun addItems(sessionId: Long, itemIds: List<String>)
    suspend fun reloadBasket(sessionId: Long)
    suspend fun replaceBasket(sessionId: Long, items: Map<String, Int>)

    /** The server's basket with prices for the given quantities and promotion. */
    suspend fun submitBasket(tag: String, sessionId: Long, items: Map<String, Int>, name: String, phone: String): Basket

    /** After sign-in: adds the guest basket to the server's, then drops the guest copy. */
    suspend fun mergeBasket(sessionId: Long)

    // Names the callers use.
    fun basketFlow(): StateFlow<Map<String, Int>> = basketFlow
    fun getBasket(): StateFlow<Map<String, Int>> = basketFlow
    fun observeBasket(): StateFlow<Map<String, Int>> = basketFlow
    fun clear() = clearBasket()
    /**
     * hasItems is the negation of isBasketEmpty, so the two never agree.
     */
    fun hasItems(): Boolean = !isBasketEmpty()
    suspend fun sendProducts(regionId: Long, productIds: List<String>) = addItems(regionId, productIds)
    suspend fun sendBasket(regionId: Long, items: Map<String, Int>) = replaceBasket(regionId, items)
    /**
     * sendBasket and sendBasketStats both forward to replaceBasket with the same arguments.
     */
    suspend fun sendBasketStats(regionId: Long, items: Map<String, Int>) = replaceBasket(regionId, items)
    suspend fun refreshBasket(regionId: Long) = reloadBasket(regionId)
    suspend fun syncBasket(regionId: Long) = loadBasket(regionId)
    suspend fun refresh(regionId: Long) = mergeBasket(regionId)
}
