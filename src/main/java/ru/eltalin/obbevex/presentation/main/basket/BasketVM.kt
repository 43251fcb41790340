/*
 * Drives the basket screen: it holds the current Basket in LiveData and exposes loading flags,
 * one-shot events, discount text and a grouped item map for the UI to observe. Quantity changes
 * and removals first edit the held Basket in place, adjusting price and oldPrice, and only then
 * send the edited basket from a coroutine. A failed send never rolls back the local edit. Network
 * failures post a unit error event, while other failures may show an error popup. loadBasket
 * fetches a fresh basket and recomputes discounts, but it replaces the held basket only while the
 * firstLoad flag is true.
 */
package ru.eltalin.obbevex.presentation.main.basket

import app.analytics.BasketItemTracker
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.authorization.CheckUserAuthUseCase
import app.error.ApiException
import app.error.UnauthorizedException
import app.favorites2.FavoritesUpdater
import app.format.formatThreeDecimals
import kotlinx.coroutines.launch
import app.livedata.Event
import app.livedata.postEvent
import app.livedata.postUnit
import popup.MessagePopup
import repository.BasketRepository
import repositories.FavoritesRepository
import ru.eltalin.obbevex.domain.models.basket.Basket
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import ru.eltalin.obbevex.domain.models.basket.Discount
import su.ias.obbevex.R
import app.analytics2.AnalyticsEventDispatcher
import app.analytics2.BasketEventSender
import app.analytics2.BasketStatsSender
import app.analytics2.BasketSync
import basket.InitBasketUseCase
import app.product3.ProductActions
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * The two repositories are not kept as fields. Each one only supplies a flow, which is turned into
 * LiveData when the ViewModel is built.
 */
class BasketVM constructor(
        private val application: Application,
        basketRepository: BasketRepository,
        favoritesRepository: FavoritesRepository,
        private val mainUtilRepository: ProductActions,
        private val checkUserAuthUseCase: CheckUserAuthUseCase,
        private val clearBasketUseCase: BasketSync,
        private val decreaseBasketItemUseCase: BasketEventSender,
        private val deleteBasketItemUseCase: BasketStatsSender,
        private val increaseBasketItemUseCase: AnalyticsEventDispatcher,
        private val initBasketUseCase: InitBasketUseCase,
        private val removeFromCartEventUseCase: BasketItemTracker,
        private val setFavoriteUseCase: FavoritesUpdater
) : ViewModel() {

    /**
     * Set true only by clearBasket and loadBasket. Each of them resets it to false on every path.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingState
    private val refreshEventState = MutableLiveData<Event<Unit>>()
    val refreshEventLive: LiveData<Event<Unit>> = refreshEventState
    private val errorEventState = MutableLiveData<Event<Unit>>()
    val errorEventLive: LiveData<Event<Unit>> = errorEventState
    private val messageEventState = MutableLiveData<Event<MessagePopup.Args>>()
    val messageEventLive: LiveData<Event<MessagePopup.Args>> = messageEventState
    /**
     * The working basket. decrease, increase and delete edit this same instance and then reassign
     * it. It becomes null while a clear is in progress, and also after a failed first load.
     */
    private val basketState = MutableLiveData<Basket?>()
    val basketLive: LiveData<Basket?> = basketState
    private val discountTextState = MutableLiveData<String>()
    val discountTextLive: LiveData<String> = discountTextState
    private val discountTotalState = MutableLiveData<String>()
    val discountTotalLive: LiveData<String> = discountTotalState
    private val productItemsState = MutableLiveData<Map<String?, BasketItem?>>()
    val productItemsLive: LiveData<Map<String?, BasketItem?>> = productItemsState
    private val authState = MutableLiveData<Event<Boolean>>()
    val authLive: LiveData<Event<Boolean>> = authState
    /**
     * Fed straight from the repository flow. Nothing in this class copies it into basketState.
     */
    val basketFlowLive = basketRepository.basketFlow().asLiveData()
    val favoritesLive = favoritesRepository.favoritesFlow().asLiveData()
    /**
     * Only true or null is ever assigned here, never false. true means the next loadBasket always
     * shows the spinner and replaces basketState. null means the spinner follows authCheck and
     * basketState is left alone.
     */
    private var firstLoad: Boolean? = true

    fun checkAuth() = authState.postEvent(checkUserAuthUseCase.isAuthorized())

    fun clearBasket() {
        viewModelScope.launch {
            loadingState.value = true
            // The copy is taken before basketState is nulled, so the screen empties at once.
            // Inside with, this is that copy, which may be null, and every catch puts it back.
            with(basketState.value?.copy()) {
                basketState.value = null
                try {
                    // The subclasses of IOException are caught before IOException itself. All
                    // three network cases restore the basket and post the error event.
                    // UnauthorizedException and ApiException restore the basket silently.
                    clearBasketUseCase.syncBasket()
                } catch (ex: UnauthorizedException) {
                    ex.printStackTrace()
                    basketState.value = this
                } catch (ex: ApiException) {
                    ex.printStackTrace()
                    basketState.value = this
                } catch (ex: UnknownHostException) {
                    ex.printStackTrace()
                    basketState.value = this
                    errorEventState.postUnit()
                } catch (ex: ConnectException) {
                    ex.printStackTrace()
                    basketState.value = this
                    errorEventState.postUnit()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    basketState.value = this
                    errorEventState.postUnit()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    basketState.value = this
                    loadingState.value = false
                    // The popup text falls back to the R.string.error resource when the exception
                    // carries no message.
                    val message = ex.message ?: application.getString(R.string.error)
                    messageEventState.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
                }
                loadingState.value = false
            }
        }
    }

    /**
     * Optimistic decrement. Example: the item price is 2.5 and the basket price is 10, so price
     * becomes 7.5. oldPrice also loses the item's price, not its old price. A null item price
     * counts as 0. With no basket, nothing changes locally, but the send still runs with null.
     */
    fun decreaseItem(basketItem: BasketItem) {
        if (basketItem.prodId.isNullOrBlank())
            return
        val basket = basketState.value
        val itemPrice = basketItem.price ?: 0f
        val basketPrice = basket?.price
        val oldPrice = basket?.oldPrice
        basket?.oldPrice = oldPrice?.minus(itemPrice)
        basket?.price = basketPrice?.minus(itemPrice)
        val items = basket?.items ?: listOf()
        // filterNotNull builds a new list, but it holds the same item objects. The decrement
        // therefore reaches basket.items, and every entry with this prodId is decremented.
        items.filterNotNull().filter { basketItem.prodId == it.prodId }.forEach { it.quantity-- }
        basket?.items = items
        basketState.value = basket
        // Tracking happens before the send and whatever its outcome.
        removeFromCartEventUseCase.trackBasketItem(basketItem)
        viewModelScope.launch {
            try {
                // A failure here leaves the local change in place. Only the network exceptions
                // notify the UI.
                decreaseBasketItemUseCase.sendBasket(basket)
            } catch (ex: UnauthorizedException) {
                ex.printStackTrace()
            } catch (ex: ApiException) {
                ex.printStackTrace()
            } catch (ex: UnknownHostException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: ConnectException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: IOException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The subtracted amount uses the quantity on the passed item, not the quantity stored in the
     * basket. Example: a price of 3 and a quantity of 4 take 12 off both price and oldPrice.
     */
    fun deleteItem(basketItem: BasketItem) {
        if (basketItem.prodId.isNullOrBlank())
            return
        val basket = basketState.value
        val itemPrice = (basketItem.price ?: 0f) * basketItem.quantity
        val basketPrice = basket?.price
        val oldPrice = basket?.oldPrice
        basket?.oldPrice = oldPrice?.minus(itemPrice)
        basket?.price = basketPrice?.minus(itemPrice)
        // The list is copied, so removeAll leaves the previous list untouched. Every entry with a
        // matching prodId is dropped, and null entries are kept.
        val items = (basket?.items ?: mutableListOf()).toMutableList()
        items.removeAll { basketItem.prodId == it?.prodId }
        basket?.items = items
        basketState.value = basket
        removeFromCartEventUseCase.trackBasketItem(basketItem)
        viewModelScope.launch {
            try {
                deleteBasketItemUseCase.sendBasketStats(basket)
            } catch (ex: UnauthorizedException) {
                ex.printStackTrace()
            } catch (ex: ApiException) {
                ex.printStackTrace()
            } catch (ex: UnknownHostException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: ConnectException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: IOException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns an empty map when there is no basket. Entries with a blank prodId are skipped. If
     * two entries share a prodId, the later one's quantity wins.
     */
    fun getItemQuantities(): Map<String, Int> {
        val result = mutableMapOf<String, Int>()
        basketState.value?.items?.filterNotNull()
                ?.filter { !it.prodId.isNullOrBlank() }
                ?.forEach { result[it.prodId!!] = it.quantity }
        return result
    }

    /**
     * Mirrors decreaseItem but adds the item price. It reports nothing to the tracker.
     */
    fun increaseItem(basketItem: BasketItem) {
        if (basketItem.prodId.isNullOrBlank())
            return
        val basket = basketState.value
        val itemPrice = basketItem.price ?: 0f
        val basketPrice = basket?.price
        val oldPrice = basket?.oldPrice
        basket?.oldPrice = oldPrice?.plus(itemPrice)
        basket?.price = basketPrice?.plus(itemPrice)
        val items = basket?.items ?: listOf()
        items.filterNotNull().filter { basketItem.prodId == it.prodId }.forEach { it.quantity++ }
        basket?.items = items
        basketState.value = basket
        viewModelScope.launch {
            try {
                increaseBasketItemUseCase.sendBasket(basket)
            } catch (ex: UnauthorizedException) {
                ex.printStackTrace()
            } catch (ex: ApiException) {
                ex.printStackTrace()
            } catch (ex: UnknownHostException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: ConnectException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: IOException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun loadBasket(basketId: String?, productItemIds: Map<String, Int>, authCheck: Boolean) {
        viewModelScope.launch {
            // The first call always shows the spinner. After a load with authCheck false,
            // firstLoad is null, so later calls show the spinner only when authCheck is true.
            loadingState.value = firstLoad ?: authCheck
            try {
                val basket = initBasketUseCase.initBasket(basketId, productItemIds, null, null, false)
                // Discount text and total are refreshed on every successful load, even when
                // basketState is not replaced.
                updateDiscounts(basket)
                if (firstLoad == true) {
                    basketState.value = basket
                }
                // The auth event is posted only after a successful load.
                if (authCheck) {
                    checkAuth()
                }
            } catch (ex: UnknownHostException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: ConnectException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: IOException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Only a failed first load clears the basket. The popup is shown only for
                // auth-checking loads.
                if (firstLoad == true) {
                    basketState.value = null
                }
                loadingState.value = false
                if (authCheck) {
                    val message = ex.message ?: application.getString(R.string.error)
                    messageEventState.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
                }
            }
            // Reached on success and on every caught failure. Example: a load with false sets
            // firstLoad to null, so later loads with false leave basketState unchanged. A load
            // with true sets firstLoad back to true, so the next load replaces basketState again.
            firstLoad = if (authCheck) true else null
            loadingState.value = false
            // Posted on every completion, failures included.
            refreshEventState.postUnit()
        }
    }

    // Keys are item positions; a supplier title key with a null value marks the start of that supplier's group
    fun updateProductItems(basket: Basket) {
        // basket.items must not be null, because the !! on it throws.
        val productItems = mutableMapOf<String?, BasketItem?>()
        val supplierTitles = mutableListOf<String>()
        basket.items!!.filterNotNull().forEach {
            if (!it.supplierTitle.isNullOrBlank())
                supplierTitles.add(it.supplierTitle!!)
        }
        val basketItems = basket.items?.filterNotNull() ?: listOf()
        // Indexes count positions after null items are removed. The map is a LinkedHashMap, so
        // insertion order is display order. Example: titles A, A, B give the keys A, 0, 1, B, 2.
        // If A reappears after B, its existing key keeps its first position, so no second header
        // is added there.
        for ((i, basketItem) in basketItems.withIndex()) {
            val supplierTitle = basketItem.supplierTitle
            if ((i == 0 || supplierTitle != basketItems[i - 1].supplierTitle) && !supplierTitle.isNullOrBlank())
                productItems[supplierTitle] = null
            productItems[i.toString()] = basketItem
        }
        productItemsState.value = productItems
    }

    /**
     * Discounts from all items are flattened into one list in item order.
     */
    fun updateDiscounts(basket: Basket) {
        val discounts = mutableListOf<Discount>()
        basket.items?.forEach { basketItem ->
            basketItem?.discounts?.forEach { discount -> discounts.add(discount) }
        }
        val discountsText = StringBuilder()
        var discountsTotal = 0F
        discounts.forEach {
            // A null amount adds 0 to the total.
            discountsTotal += it.amount ?: 0F
            // A label without a formatted amount gets no separator, so the next label follows it
            // directly. Example: two discounts of 1.5 and 2 produce two lines and a total
            // formatted from 3.5. A total of 0 or less yields an empty string.
            if (!it.label.isNullOrBlank())
                discountsText.append(it.label)
            if (!it.amountFormatted.isNullOrBlank())
                discountsText.append(" - ").append(it.amountFormatted).append("\n\n")
        }
        discountTextState.value = discountsText.toString()
        discountTotalState.value = if (discountsTotal > 0F) discountsTotal.formatThreeDecimals() else ""
    }

    fun setFavorite(ids: List<BasketItem>?, isFavorite: Boolean) {
        // A null or empty list returns before any coroutine starts.
        if (ids.isNullOrEmpty())
            return
        viewModelScope.launch {
            try {
                setFavoriteUseCase.addBasketIds(ids, isFavorite)
            } catch (ex: UnauthorizedException) {
                ex.printStackTrace()
            } catch (ex: ApiException) {
                ex.printStackTrace()
            } catch (ex: UnknownHostException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: ConnectException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: IOException) {
                ex.printStackTrace()
                errorEventState.postUnit()
            } catch (ex: Exception) {
                ex.printStackTrace()
                val message = ex.message ?: application.getString(R.string.error)
                // Other exceptions reach the user as an error popup, again with the R.string.error
                // fallback.
                messageEventState.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
        }
    }

    fun refreshUtils() = mainUtilRepository.onRefreshClicked()

    companion object {
        // Returns a new BasketFragment on each call.
        fun newInstance(): Fragment = BasketFragment()
    }
}
