/*
 * Backs a screen that lists the products of one set, whose code comes from the SetArgs stored in
 * the saved state. Each load goes through ProductListUseCase with the current search query, sort,
 * filter and page. Each result updates the paging counters from the response's pagination and is
 * published through LiveData. Search, sort and filter changes reset the paging and post a clear
 * event before the list is filled again. Filter and sort changes arrive through onResult. Basket
 * and favorite actions run in viewModelScope, and their failures become error popup events.
 */
package ru.eltalin.obbevex.presentation.main.products_set

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEventDispatcher
import app.error.ApiException
import app.error.UnauthorizedException
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import app.favorites2.FavoritesUpdater
import ui.fragment.FragmentResultListener
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.product3.ProductActions
import popup.MessagePopup
import popup.MessagePopup.Action.ERROR
import app.product2.ProductListUseCase
import repository.BasketRepository
import repositories.FavoritesRepository
import repository.UserDataRepository
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter
import ru.eltalin.obbevex.presentation.main.products.ProductsAdapter
import su.ias.obbevex.R

class ProductsSetVM(
    handle: SavedStateHandle,
    private val application: Application,
    basketRepository: BasketRepository,
    favoritesRepository: FavoritesRepository,
    private val mainUtilRepository: ProductActions,
    private val userDataRepository: UserDataRepository,
    private val getProductListUseCase: ProductListUseCase,
    private val increaseBasketItemUseCase: AnalyticsEventDispatcher,
    private val setFavoriteUseCase: FavoritesUpdater,
) : ViewModel(), FragmentResultListener {

    /**
     * Holds the setCode sent with every product request.
     */
    val args: SetArgs = handle.getOrThrow("args")

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableReset = MutableLiveData<Event<Unit>>()
    val reset: LiveData<Event<Unit>> = mutableReset

    private val mutableError = MutableLiveData<Event<MessagePopup.Args>>()
    val error: LiveData<Event<MessagePopup.Args>> = mutableError

    val favorites = favoritesRepository.observeFavorites().asLiveData()
    val basket = basketRepository.observeBasket().asLiveData()

    private val mutableProducts = MutableLiveData<ProductResponse>()
    val products: LiveData<ProductResponse> = mutableProducts

    private val mutableFilter = MutableLiveData<ProductFilter?>()
    val filter: LiveData<ProductFilter?> = mutableFilter

    private val mutableFilterCount = MutableLiveData<Int>()
    val filterCount: LiveData<Int> = mutableFilterCount

    private val mutableSearch = MutableLiveData<List<Product>?>()
    /**
     * distinctUntilChanged drops a value equal to the one before it, so repeated null or identical
     * lists are not re-emitted.
     */
    val search: LiveData<List<Product>?> = mutableSearch.asFlow().distinctUntilChanged().asLiveData()

    private val mutableClear = MutableLiveData<Event<Unit>>()
    val clearEvent: LiveData<Event<Unit>> = mutableClear


    /**
     * Lets the first search call be skipped, because init has already loaded the unfiltered list.
     * Without it, the initial search callback would clear that list and request it a second time.
     */
    private var firstLoad = true
    var searchQuery: String? = null
        private set


    /**
     * Holds the pagination itemsCount of the last load, or 0 when the response has no pagination.
     */
    var pageCount = 0
    private var lastPage = 0
    /**
     * Page number sent by the next loadProducts call; it is recomputed after each response from
     * curPage and pagesCount.
     */
    private var nextPage = 1



    /**
     * Each loadProducts cancels the previous job, so an older, slower request cannot overwrite
     * newer results.
     */
    private var loadJob: Job? = null

    var sort: ProductSort? = null

    init {
        loadProducts(true)
        // The loadProducts call above only launches a coroutine, so this assignment runs before
        // any result arrives.
        firstLoad = true
    }

    var lastResponse: ProductResponse? = null

    val listAdapter = ProductsAdapter(ProductsAdapter.ViewType.TYPE_GRID)

    /**
     * Only records the chosen layout; changeViewType does not touch listAdapter.
     */
    var viewType = ProductsAdapter.ViewType.TYPE_GRID
        private set


    fun changeViewType(productListViewType: ProductsAdapter.ViewType) {
        viewType = productListViewType
    }

    fun hasMorePages(): Boolean {
        // With no response, both sides fall back to 0, so the result is false. Example: curPage 2
        // and pagesCount 5 give true; 5 and 5 give false.
        return (lastResponse?.pagination?.curPage ?: 0) < (lastResponse?.pagination?.pagesCount ?: 0)
    }

    /**
     * Does not reload by itself; callers start the next load.
     */
    fun resetPaging() {
        nextPage = 1
        lastPage = 1
        mutableClear.postUnit()
    }

    fun isLoggedIn() = userDataRepository.isLoggedIn()

    fun setProgressVisible(visible: Boolean) {
        mainUtilRepository.setLoading(visible)
    }

    fun openProduct(productItem: ProductItem) {
        mainUtilRepository.onProductClicked(productItem)
    }

    fun search(query: String?) {
        // Any query except the first one resets paging and clears the list. Blank or null queries
        // become null, so the full set is requested. A one-character query such as "a" clears the
        // list but loads nothing; "ab" loads.
        if (firstLoad) {
            firstLoad = false
        } else {
            nextPage = 1
            lastPage = 1
            searchQuery = if (query == null || query.isBlank()) null else query
            mutableClear.postUnit()
            // An empty list followed by null is posted here, the same list-then-null pattern that
            // applyFilters and loadProducts use.
            mutableSearch.value = emptyList()
            mutableSearch.value = null
            if (query == null || query.isBlank() || query.length >= 2) {
                loadProducts(true)
            }
        }
    }

    private fun applyFilter(args: Bundle) {
        // The filter screen returns a whole ProductResponse, which may be null.
        val filter = args["PICK_FILTER"] as ProductResponse?
        applyFilters(filter)
    }

    private fun applySort(args: Bundle) {
        // Casting a missing value to the non-null ProductSort throws.
        val sort = args["PICK_SORT"] as ProductSort
        changeSort(sort)
    }


    fun addToBasket(model: ProductItem?) {
        // A null model does nothing. On failure, the popup shows the exception message, or the
        // generic error string when the message is null.
        model?.let {
            viewModelScope.launch {
                try {
                    increaseBasketItemUseCase.sendProducts(listOf(model))
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableError.postEvent(MessagePopup.Args(ERROR, e.message ?: application.getString(R.string.error), null))
                }
            }
        }
    }

    override fun onResult(requestKey: Any, result: Bundle) {
        // Any key that is not a RequestKey throws ClassCastException.
        when (requestKey as RequestKey) {
            RequestKey.PICK_FILTER -> applyFilter(result)
            RequestKey.PICK_SORT -> applySort(result)
        }
    }

    fun setFavorite(productItem: ProductItem, isFavorite: Boolean) {
        viewModelScope.launch {
            try {
                setFavoriteUseCase.addProductIds(listOf(productItem), isFavorite)
            } catch (e: Exception) {
                e.printStackTrace()
                mutableError.postEvent(MessagePopup.Args(ERROR, e.message ?: application.getString(R.string.error), null))
            }
        }
    }

    /**
     * Counts filter categories, not values: each category adds at most one. Example: two colors
     * plus a price range give 2.
     */
    private fun updateFilterCount(response: ProductResponse?) {
        val filter = response?.filters?.filter
        var filters = 0
        if (filter?.bar?.isNotEmpty() == true) {
            filters++
        }
        if (filter?.colors?.isNotEmpty() == true) {
            filters++
        }
        if (filter?.depth != null) {
            filters++
        }
        if (filter?.extraProp?.isNotEmpty() == true) {
            filters++
        }
        if (filter?.height != null) {
            filters++
        }
        if (filter?.length != null) {
            filters++
        }
        if (filter?.price != null) {
            filters++
        }
        if (filter?.supplier?.isNotEmpty() == true) {
            filters++
        }
        mutableFilterCount.value = filters
    }

    fun applyFilters(response: ProductResponse?) {
        // Must be set before hasMorePages runs, since that method reads lastResponse. Example:
        // pagesCount 3 gives nextPage 2; pagesCount 1 leaves it at 1.
        lastResponse = response
        lastPage = 1
        nextPage = if (hasMorePages()) {
            lastPage + 1
        } else {
            lastPage
        }
        updateFilterCount(response)
        mutableClear.postUnit()
        // The filtered models are shown directly from the response, with no new request. The
        // stored filter is then used by later loads.
        mutableSearch.value = response?.models
        mutableSearch.value = null
        mutableFilter.value = response?.filters?.filter
    }

    fun changeSort(sort: ProductSort?) {
        this.sort = sort
        nextPage = 1
        resetPaging()
        // Asks for page 1 with the new sort, keeping the current query and filter.
        loadProducts(true)
    }

    fun loadProducts(showLoading: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Set on the main dispatcher of viewModelScope, so setValue is used directly.
            mutableLoading.value = showLoading
            try {

                val filter = filter.value
                val loadedProducts = getProductListUseCase.load(
                    args.setCode,
                    searchQuery,
                    sort,
                    filter,
                    nextPage
                ) as ProductResponse

                lastResponse = loadedProducts
                // The sort is replaced by the one the server reports, so a null request sort
                // becomes the server's default.
                sort = loadedProducts.sort
                pageCount = loadedProducts.pagination?.itemsCount ?: 0
                // Example: curPage 2 of pagesCount 3 gives nextPage 3; curPage 3 of 3 keeps
                // nextPage at 3. With no pagination, both fall back to 1.
                lastPage = loadedProducts.pagination?.curPage ?: 1
                nextPage = if (lastPage < (loadedProducts.pagination?.pagesCount ?: 1)) {
                    lastPage + 1
                } else {
                    lastPage
                }
                mutableProducts.value = loadedProducts
                mutableSearch.value = loadedProducts.models
                mutableSearch.value = null
                mutableLoading.value = false
            } catch (e: UnauthorizedException) {
                // Unauthorized and API errors only hide the progress indicator, without any event.
                mutableLoading.value = false
                e.printStackTrace()

            } catch (e: ApiException) {
                mutableLoading.value = false
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                // Network failures post reset instead of an error popup. UnknownHostException and
                // ConnectException are IOException subtypes and are handled the same way.
                mutableLoading.value = false
                e.printStackTrace()
                mutableReset.postUnit()
            } catch (e: ConnectException) {
                mutableLoading.value = false
                e.printStackTrace()
                mutableReset.postUnit()
            } catch (e: IOException) {
                mutableLoading.value = false
                e.printStackTrace()
                mutableReset.postUnit()
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                mutableLoading.value = false
                e.printStackTrace()
                mutableLoading.value = false
                mutableError.postEvent(MessagePopup.Args(ERROR, e.message ?: application.getString(R.string.error), null))
            }
        }
    }


    /**
     * Identifies which fragment result onResult received.
     */
    enum class RequestKey {
        PICK_FILTER, PICK_SORT
    }

    /**
     * Parcelable so that it can be kept in the SavedStateHandle.
     */
    @Parcelize
    class SetArgs(
        val setCode: String
    ) : Parcelable

    companion object
}
