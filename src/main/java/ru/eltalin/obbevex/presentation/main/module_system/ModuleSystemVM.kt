/*
 * Keeps the state of a module-system product screen and requests the first page as soon as it is
 * built. Later pages, sort changes and filter results all replace or extend the same response.
 * Each load runs in the one job held in loadJob, and its outcome goes out through LiveData:
 * products for a page, error for an IOException, and message for any other failure. The sort and
 * filter sheets answer through onResult, which either takes a page that is already loaded or
 * stores the new sort and starts again from page 1. Basket and favourite changes go through the
 * injected dispatchers, and any failure there ends in the same message popup.
 */
package ru.eltalin.obbevex.presentation.main.module_system

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEventDispatcher
import app.favorites2.FavoritesUpdater
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import app.navigation2.ScreenType
import app.product2.ProductSearchUseCase
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import popup.MessagePopup
import repositories.FavoritesRepository
import repository.BasketRepository
import repository.UserDataRepository
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.product.ProductSort
import su.ias.obbevex.R
import ui.fragment.FragmentResultListener

/**
 * A module system (a category whose products combine into one system, e.g. a wardrobe line): its
 * title and pictures from the catalog response, and its products page by page, with the sort and
 * filter sheets' results.
 */
class ModuleSystemVM(
    handle: SavedStateHandle,
    private val application: Application,
    basketRepository: BasketRepository,
    favoritesRepository: FavoritesRepository,
    private val userDataRepository: UserDataRepository,
    private val getProductsUseCase: ProductSearchUseCase,
    private val increaseBasketItemUseCase: AnalyticsEventDispatcher,
    private val setFavoriteUseCase: FavoritesUpdater
) : ViewModel(), FragmentResultListener {

    /**
     * Request keys of the filter and sort sheets; onResult reads each result bundle under the
     * key's name, e.g. "PICK_SORT".
     */
    enum class RequestKey { PICK_FILTER, PICK_SORT }

    /** The category (its sectionId) is what the products are loaded for. */
    @Parcelize
    class ModuleSystemArgs(
        val id: String? = null,
        val category: Category? = null,
        val sectionList: List<String>? = null,
        val promo: ScreenType? = null
    ) : Parcelable

    /**
     * Read from the saved-state handle under "args", the key newInstance puts into the fragment's
     * arguments.
     */
    val args: ModuleSystemArgs = handle.getOrThrow("args")

    /**
     * True while a load job runs; it can be set directly because viewModelScope dispatches to the
     * main thread.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    /**
     * Fires once per IOException during a load; any other failure goes to message instead.
     */
    private val errorMutable = MutableLiveData<Event<Unit>>()
    val error: LiveData<Event<Unit>> = errorMutable
    private val messageMutable = MutableLiveData<Event<MessagePopup.Args>>()
    val message: LiveData<Event<MessagePopup.Args>> = messageMutable
    /** Each page as it comes (curPage 1 starts the list again). */
    private val productsMutable = MutableLiveData<ProductResponse>()
    val products: LiveData<ProductResponse> = productsMutable
    /**
     * Number of filter groups in use; it is set only when the filter sheet returns a page.
     */
    private val filterCountMutable = MutableLiveData<Int>()
    val filterCount: LiveData<Int> = filterCountMutable

    /**
     * Repository streams turned into LiveData, collected only while something observes them.
     */
    val favorites = favoritesRepository.observeFavorites().asLiveData()
    val basket = basketRepository.observeBasket().asLiveData()

    /** The last response; the filter sheet starts from it. */
    var response: ProductResponse? = null
        private set
    /**
     * Taken from each response, so the next page asks with the sort the server applied; the sort
     * sheet's pick replaces it.
     */
    var sort: ProductSort? = null
        private set
    /**
     * The running load, if any; loadNextPage checks it so a scroll can't start a second load of
     * the same page.
     */
    private var loadJob: Job? = null

    init {
        loadProducts(1)
    }

    /**
     * True when the last page is below the page count: curPage 2 of 5 gives true, 5 of 5 gives
     * false, and with no response yet 0 < 0 gives false.
     */
    fun hasMorePages(): Boolean =
        (response?.pagination?.curPage ?: 0) < (response?.pagination?.pagesCount ?: 0)

    /**
     * With curPage 2 this loads page 3; nothing happens while a load is still active.
     */
    fun loadNextPage() {
        if (hasMorePages() && loadJob?.isActive != true) loadProducts((response?.pagination?.curPage ?: 0) + 1)
    }

    /** A newer load cancels the one running, so an older answer can't overwrite a newer one. */
    fun loadProducts(page: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadingMutable.value = true
            try {
                // The section is the category's sectionId, or args.id when there is no category.
                // The filter comes from the last response, so sort changes and next pages keep the
                // filters in use. A result of another type fails the cast and is reported as a
                // message.
                val result = getProductsUseCase.load(
                    null, args.category?.sectionId ?: args.id, args.sectionList, sort, response?.filters?.filter, page
                ) as ProductResponse
                // response is stored before productsMutable changes, so an observer that reads it
                // sees the new pagination.
                response = result
                sort = result.sort
                productsMutable.value = result
            } catch (e: IOException) {
                e.printStackTrace()
                errorMutable.postUnit()
            } catch (e: Exception) {
                // A load cancelled by a newer one is rethrown, so it shows no popup.
                if (e is kotlinx.coroutines.CancellationException) throw e
                e.printStackTrace()
                messageMutable.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
            // Reached after success or a handled failure, but not after cancellation.
            loadingMutable.value = false
        }
    }

    override fun onResult(requestKey: Any, result: Bundle) {
        // The cast fails for any key that isn't a RequestKey.
        when (requestKey as RequestKey) {
            // The filter sheet sends the first page already loaded with the new filter.
            RequestKey.PICK_FILTER -> (result.get(RequestKey.PICK_FILTER.name) as ProductResponse?)?.let {
                // Storing the sheet's response means the next page and a later sort reuse its
                // filters and pagination.
                response = it
                filterCountMutable.value = countFilters(it)
                productsMutable.value = it
            }
            RequestKey.PICK_SORT -> {
                // The bundle must hold a ProductSort under "PICK_SORT"; a missing one fails the
                // cast.
                sort = result.get(RequestKey.PICK_SORT.name) as ProductSort
                // A new sort starts again from page 1 with the current filters.
                loadProducts(1)
            }
        }
    }

    /** Each filter group counts once, whatever number of values it has. */
    private fun countFilters(response: ProductResponse): Int {
        // A response without filters gives 0.
        val filter = response.filters?.filter ?: return 0
        // Example: two colours and a price range give 2, because the colours count once.
        return listOf(
            !filter.bar.isNullOrEmpty(), !filter.colors.isNullOrEmpty(), filter.depth != null,
            !filter.extraProp.isNullOrEmpty(), filter.height != null, filter.length != null,
            filter.price != null, !filter.supplier.isNullOrEmpty()
        ).count { it }
    }

    fun isUserLoggedIn() = userDataRepository.isLoggedIn()

    fun addToBasket(item: ProductItem?) {
        // A null item is ignored, with no call and no message.
        if (item == null) return
        viewModelScope.launch {
            try {
                // The item goes out as a one-item list; a failure shows the error popup with the
                // exception's message, or the generic error text when there is none.
                increaseBasketItemUseCase.sendProducts(listOf(item))
            } catch (e: Exception) {
                e.printStackTrace()
                messageMutable.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
        }
    }

    fun setFavorite(item: ProductItem, isFavorite: Boolean) {
        viewModelScope.launch {
            try {
                // Passes the item as a one-item list together with the wanted state; a failure
                // shows the same popup as addToBasket.
                setFavoriteUseCase.addProductIds(listOf(item), isFavorite)
            } catch (e: Exception) {
                e.printStackTrace()
                messageMutable.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
        }
    }

    companion object {
        /**
         * Builds the screen's fragment with the args under "args", where the ViewModel's handle
         * reads them.
         */
        fun newInstance(args: ModuleSystemArgs): Fragment = ModuleSystemFragment().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
