/*
 * Drives a product listing screen: it shows banners for the current section, loads pages of
 * products by search phrase, section, sort and filter, and hands navigation and error events to
 * the view. Construction reads the arguments, moves the category and section list out of them, and
 * calls loadSection. loadSection fetches banners and then starts the first loadProducts. Search
 * changes, picked sorts and picked filters reset the page counters and post a reset event, then
 * either reload or apply a ready response. The pagination fields, sort, filter LiveData and search
 * query are shared state that each loadProducts call reads and rewrites, and only the newest load
 * job is kept.
 */
package ru.eltalin.obbevex.presentation.main.products

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import banners.GetBannersUseCase
import app.analytics2.AnalyticsEventDispatcher
import types.BannerType
import types.SectionType
import app.error.ApiException
import app.error.UnauthorizedException
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import app.favorites2.FavoritesUpdater
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.product3.ProductActions
import app.navigation2.ScreenType
import popup.MessagePopup
import app.product2.ProductSearchUseCase
import repository.BasketRepository
import repositories.FavoritesRepository
import repository.UserDataRepository
import ui.fragment.FragmentResultListener
import ru.eltalin.obbevex.domain.models.banner.Banner
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter
import ru.eltalin.obbevex.presentation.main.profile.news_list.news.NewsVM
import su.ias.obbevex.R
import app.analytics.CategoryTracker
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Implements FragmentResultListener so results from the filter and sort pickers arrive through
 * onResult, keyed by ProductRequestKey.
 */
class ProductsVM(
    handle: SavedStateHandle,
    private val application: Application,
    basketRepository: BasketRepository,
    favoritesRepository: FavoritesRepository,
    private val mainUtilRepository: ProductActions,
    private val userDataRepository: UserDataRepository,
    private val getBannersUseCase: GetBannersUseCase,
    private val getProductsUseCase: ProductSearchUseCase,
    private val increaseBasketItemUseCase: AnalyticsEventDispatcher,
    private val sendViewProductsEventUseCase: CategoryTracker,
    private val setFavoriteUseCase: FavoritesUpdater
) : ViewModel(), FragmentResultListener {

    /**
     * Identifies which picker a result came from; each name matches the bundle key read in
     * onFilterPicked or onSortPicked.
     */
    enum class ProductRequestKey {
        PICK_FILTER,
        PICK_SORT
    }

    /**
     * category and sectionList are vars so init can clear them after copying them into the view
     * model.
     */
    class ProductsArgs(val id: String?,
                       var category: Category?,
                       var sectionList: List<String>?,
                       val promo: ScreenType? = null) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written in the same order createFromParcel reads them (string, category, string list,
         * promo); changing one side without the other corrupts restored arguments.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeParcelable(category, flags)
            out.writeStringList(sectionList)
            out.writeParcelable(promo, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductsArgs> = object : Parcelable.Creator<ProductsArgs> {

                override fun createFromParcel(parcel: Parcel): ProductsArgs {
                    return ProductsArgs(
                        parcel.readString(),
                        parcel.readParcelable(ProductsArgs::class.java.classLoader),
                        parcel.createStringArrayList(),
                        parcel.readParcelable(ProductsArgs::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ProductsArgs>(size)
            }
        }
    }

    /**
     * Throws if the handle holds no "args" entry; newInstance stores the arguments under that key.
     */
    val args: ProductsArgs = handle.getOrThrow("args")

    // Pagination.
    var productResponse: ProductResponse? = null
    /**
     * Item total from the last response's pagination, 0 when it is missing.
     */
    var totalCount: Int = 0
    /**
     * currentPage is the page the last response reported; requestPage is the page the next
     * loadProducts asks for, starting at 1.
     */
    private var currentPage: Int = 0
    private var requestPage: Int = 1

    // Query string in search bar.
    var searchQuery: String? = null
        private set

    // Current products request; cancelled when a new one starts.
    private var loadJob: Job? = null

    // Current product sort.
    var sort: ProductSort? = null

    var category: Category? = null
        private set
    var selectedSections: List<String>? = null
        private set

    private val loadingMutable = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingMutable

    private val errorMutable = MutableLiveData<Event<Unit>>()
    val errorLive: LiveData<Event<Unit>> = errorMutable

    private val eventMutable = MutableLiveData<Event<MessagePopup.Args>>()
    val eventLive: LiveData<Event<MessagePopup.Args>> = eventMutable

    private val productsMutable = MutableLiveData<ProductResponse?>()
    val productsLive: LiveData<ProductResponse?> = productsMutable

    /**
     * Holds the active filter; loadProducts sends its current value with every request and
     * applyFilters replaces it.
     */
    private val productItemsMutable = MutableLiveData<ProductFilter?>()
    val productItemsLive: LiveData<ProductFilter?> = productItemsMutable

    private val filterCountMutable = MutableLiveData<Int>()
    val filterCountLive: LiveData<Int> = filterCountMutable

    private val productListMutable = MutableLiveData<List<Product>?>()
    /**
     * distinctUntilChanged drops a value equal to the previous one, which is why list posts are
     * followed by null.
     */
    val productListLive: LiveData<List<Product>?> = productListMutable.asFlow().distinctUntilChanged().asLiveData()

    /**
     * Favorites and basket flows are exposed as LiveData for the view; this class never reads
     * them.
     */
    val favoritesLive = favoritesRepository.observeFavorites().asLiveData()

    val basketLive = basketRepository.observeBasket().asLiveData()

    private val sectionProductsMutable = MutableLiveData<List<Banner>?>()
    val sectionProductsLive: LiveData<List<Banner>?> = sectionProductsMutable

    private val sectionMutable = MutableLiveData<Event<Product>>()
    val sectionLive: LiveData<Event<Product>> = sectionMutable

    private val modelsMutable = MutableLiveData<Event<List<String?>>>()
    val modelsLive: LiveData<Event<List<String?>>> = modelsMutable

    private val newsMutable = MutableLiveData<Event<NewsVM.NewsArgs>>()
    val newsLive: LiveData<Event<NewsVM.NewsArgs>> = newsMutable

    private val categoryMutable = MutableLiveData<Event<Category>>()
    val categoryLive: LiveData<Event<Category>> = categoryMutable

    private val urlMutable = MutableLiveData<Event<String>>()
    val urlLive: LiveData<Event<String>> = urlMutable

    private val resetEventMutable = MutableLiveData<Event<Unit>>()
    val resetEventLive: LiveData<Event<Unit>> = resetEventMutable

    // States.
    val viewTypeController = ProductsAdapter(ProductsAdapter.ViewType.TYPE_GRID)
    /**
     * Only changeViewType updates this; viewTypeController is created once in grid mode and is not
     * changed here.
     */
    var viewType = ProductsAdapter.ViewType.TYPE_GRID
        private set

    /**
     * Makes the first onSearchChanged call a no-op, since init already starts a load through
     * loadSection.
     */
    private var initialLoadPending: Boolean = true

    /**
     * Casts the key to ProductRequestKey, so a result under any other key type throws
     * ClassCastException.
     */
    override fun onResult(requestKey: Any, result: Bundle) {
        onRequestResult(requestKey as ProductRequestKey, result)
    }

    init {
        // The values are moved out of args: the fields are nulled after copying, so later readers
        // of args see null for both.
        category = args.category
        args.category = null

        selectedSections = args.sectionList
        args.sectionList = null

        // loadSection launches loadProducts(true) when the banner request finishes, so this also
        // triggers the first product load.
        loadSection(category?.sectionId)

        initialLoadPending = true
    }

    fun loadProducts(showLoading: Boolean) {
        // Cancelling first keeps one request in flight; the cancelled job ends in the
        // CancellationException branch, leaving the loading flag to the new job.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadingMutable.value = showLoading
            try {
                val filter = productItemsLive.value
                // A typed query wins over args.id; with both null the search phrase is null.
                val searchPhrase = searchQuery ?: args.id
                val categoryId = category?.sectionId
                // Sends requestPage, which is 1 after a reset and the next page after a load. A
                // result of another type fails the cast and lands in the generic Exception branch.
                val response = getProductsUseCase.load(
                    searchPhrase, categoryId, selectedSections, sort, filter, requestPage
                ) as ProductResponse

                productResponse = response
                sort = response.sort
                totalCount = response.pagination?.itemsCount ?: 0
                currentPage = response.pagination?.curPage ?: 1
                // Advances only while pages remain: curPage 2 of 5 gives requestPage 3, and
                // curPage 5 of 5 keeps 5. Missing pagination gives currentPage 1, pagesCount 1 and
                // requestPage 1.
                requestPage = if (currentPage < (response.pagination?.pagesCount ?: 1)) currentPage + 1 else currentPage
                productsMutable.value = response
                // Posting null right after the list means the next list, even one equal to this,
                // differs from the last value distinctUntilChanged compared.
                productListMutable.value = response.models ?: emptyList()
                productListMutable.value = null
                loadingMutable.value = false
            } catch (error: CancellationException) {
                // Cancellation is only logged; loading is not cleared because the replacing job
                // owns the flag.
                error.printStackTrace()
            } catch (error: ApiException) {
                error.printStackTrace()
                loadingMutable.value = false
            } catch (error: UnauthorizedException) {
                error.printStackTrace()
                loadingMutable.value = false
            } catch (error: UnknownHostException) {
                // UnknownHostException and ConnectException are IOException subclasses; all three
                // post the same errorLive event and clear loading.
                error.printStackTrace()
                errorMutable.postUnit()
                loadingMutable.value = false
            } catch (error: ConnectException) {
                error.printStackTrace()
                errorMutable.postUnit()
                loadingMutable.value = false
            } catch (error: IOException) {
                error.printStackTrace()
                errorMutable.postUnit()
                loadingMutable.value = false
            } catch (error: Exception) {
                error.printStackTrace()
                loadingMutable.value = false
                // Any other failure shows an error popup with the exception message, or the
                // generic error string when the message is null.
                val message = error.message ?: application.getString(R.string.error)
                eventMutable.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
        }
    }

    fun countActiveFilters(response: ProductResponse?) {
        // Each of the eight filter groups adds at most 1. Four are checked with isNullOrEmpty and
        // the others for non-null. Example: two colors plus a price gives 2; a null response gives
        // 0.
        val filter = response?.filters?.filter

        var count = 0
        if (!filter?.bar.isNullOrEmpty()) count++
        if (!filter?.colors.isNullOrEmpty()) count++
        if (filter?.depth != null) count++
        if (!filter?.extraProp.isNullOrEmpty()) count++
        if (filter?.height != null) count++
        if (filter?.length != null) count++
        if (filter?.price != null) count++
        if (!filter?.supplier.isNullOrEmpty()) count++

        filterCountMutable.value = count
    }

    fun isUserLoggedIn(): Boolean {
        return userDataRepository.isLoggedIn()
    }

    fun hasMorePages(): Boolean {
        // With no response or no pagination both sides are 0, giving false; curPage 3 of 3 is also
        // false.
        return (productResponse?.pagination?.curPage ?: 0) < (productResponse?.pagination?.pagesCount ?: 0)
    }

    /**
     * Leaves productResponse untouched, so hasMorePages reflects the old response until the next
     * load.
     */
    fun resetPagination() {
        requestPage = 1
        currentPage = 1
        productListMutable.value = emptyList()
    }

    fun loadSection(id: String?) {
        viewModelScope.launch {
            try {
                // Banners are requested only for a non-blank id, using the SectionType list and id
                // constants.
                if (!id.isNullOrBlank()) {
                    sectionProductsMutable.value = getBannersUseCase.load(SectionType.SECTION_LIST.value, SectionType.SECTION_ID.value, id)
                }
                sectionProductsMutable.value = null
            } catch (error: ApiException) {
                error.printStackTrace()
            } catch (error: UnauthorizedException) {
                error.printStackTrace()
            } catch (error: UnknownHostException) {
                error.printStackTrace()
                errorMutable.postUnit()
                // Only this branch and the generic Exception branch set an empty banner list; the
                // other failures leave the previous value.
                sectionProductsMutable.value = emptyList()
            } catch (error: ConnectException) {
                error.printStackTrace()
                errorMutable.postUnit()
            } catch (error: IOException) {
                error.printStackTrace()
                errorMutable.postUnit()
            } catch (error: Exception) {
                error.printStackTrace()
                sectionProductsMutable.value = emptyList()
            }

            // Runs after the try block whichever branch was taken, so products load even when the
            // banner request fails.
            loadProducts(true)
        }
    }

    fun sendViewEvent() {
        // Nothing is tracked without a non-blank category name; the !! operands below rely on this
        // check.
        if (category?.name.isNullOrBlank()) return

        sendViewProductsEventUseCase.trackCategory(category!!.name!!)
    }

    fun onProductClick(productItem: ProductItem) {
        mainUtilRepository.onProductClicked(productItem)
    }

    fun onSearchChanged(query: String?) {
        // Skip load if this is default argument.
        if (initialLoadPending) {
            initialLoadPending = false
            return
        }

        requestPage = 1
        currentPage = 1

        // Blank input is stored as null, so loadProducts falls back to args.id.
        searchQuery = if (query.isNullOrBlank()) null else query

        resetEventMutable.postUnit()
        productListMutable.value = emptyList()

        // Loads for blank input or at least 2 characters: "a" stores the query and clears the list
        // without loading, while "ab" loads page 1.
        if (query.isNullOrBlank() || query.length >= 2) loadProducts(true)
    }

    fun onBannerClick(obj: Banner?) {
        if (obj == null) return

        // Each link type needs its own field; a missing field, or a type not listed here, does
        // nothing.
        when (obj.linkType) {
            BannerType.DETAIL.value -> {
                if (obj.linkId.isNullOrBlank()) return

                // Opens a product built from the link id alone.
                sectionMutable.postEvent(Product(obj.linkId))
            }
            BannerType.MODELS.value -> {
                if (obj.models.isNullOrEmpty()) return

                modelsMutable.postEvent(obj.models!!)
            }
            BannerType.PRESS.value -> {
                if (obj.linkId.isNullOrEmpty()) return

                newsMutable.postEvent(NewsVM.NewsArgs(obj.linkId!!))
            }
            BannerType.SECTION.value -> {
                if (obj.linkId.isNullOrEmpty()) return

                // Opens a category built only from the section id.
                categoryMutable.postEvent(Category(sectionId = obj.linkId))
            }
            BannerType.URL.value -> {
                if (obj.url.isNullOrBlank()) return

                urlMutable.postEvent(obj.url!!)
            }
        }
    }

    fun onRequestResult(requestKey: ProductRequestKey, result: Bundle) {
        when (requestKey) {
            ProductRequestKey.PICK_FILTER -> onFilterPicked(result)
            ProductRequestKey.PICK_SORT -> onSortPicked(result)
        }
    }

    fun onFilterPicked(bundle: Bundle) {
        // The result carries a whole ProductResponse, not just a filter; a missing key yields
        // null, which applyFilters accepts.
        applyFilters(bundle.get("PICK_FILTER") as ProductResponse?)
    }

    fun onSortPicked(bundle: Bundle) {
        // The cast is non-null, so a result without "PICK_SORT" throws instead of clearing the
        // sort.
        val obj = bundle.get("PICK_SORT") as ProductSort
        applySort(obj)
    }

    // Products.
    fun addToBasket(obj: ProductItem?) {
        // A null item is ignored.
        if (obj == null) return

        // A failure of sendProducts becomes an error popup; basketLive follows the repository
        // flow, not this call.
        viewModelScope.launch {
            try {
                increaseBasketItemUseCase.sendProducts(listOf(obj))
            } catch (error: Exception) {
                error.printStackTrace()
                val message = error.message ?: application.getString(R.string.error)
                eventMutable.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
        }
    }

    fun changeViewType(productListViewType: ProductsAdapter.ViewType) {
        // Stores the choice only; neither the adapter nor the list is touched here.
        viewType = productListViewType
    }

    fun setFavorite(productItem: ProductItem, status: Boolean) {
        viewModelScope.launch {
            try {
                // Errors become a popup; favoritesLive reflects the repository rather than this
                // call.
                setFavoriteUseCase.addProductIds(listOf(productItem), status)
            } catch (error: Exception) {
                error.printStackTrace()
                val message = error.message ?: application.getString(R.string.error)
                eventMutable.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
        }
    }

    fun setHeaderVisible(value: Boolean) {
        // Forwards to ProductActions.setLoading; no state in this class changes.
        mainUtilRepository.setLoading(value)
    }

    fun applyFilters(response: ProductResponse?) {
        // Takes the picked response as the current result without a network request.
        productResponse = response
        currentPage = 1
        // hasMorePages reads the new response: curPage 1 of 3 gives requestPage 2, and a single
        // page gives 1. currentPage is forced to 1 regardless of what the response says.
        requestPage = if (hasMorePages()) currentPage + 1 else currentPage

        countActiveFilters(response)
        resetEventMutable.postUnit()
        // Same list-then-null post as loadProducts; with a null response both posts are null.
        productListMutable.value = response?.models
        productListMutable.value = null

        // The filter stored here is what later loadProducts calls send.
        productItemsMutable.value = productResponse?.filters?.filter
    }

    fun applySort(value: ProductSort?) {
        this.sort = value
        // resetPagination below also sets requestPage and currentPage to 1 and empties the list
        // before the reload.
        requestPage = 1

        // The reset event goes out before page 1 reloads with the new sort; the response's sort
        // then overwrites this field.
        resetEventMutable.postUnit()
        resetPagination()
        loadProducts(true)
    }

    companion object {
        fun newInstance(args: ProductsArgs): Fragment {
            // Stores the arguments under "args", the same key the constructor reads through
            // SavedStateHandle.
            return ProductsFragment().apply {
                arguments = bundleOf(
                    "args" to args
                )
            }
        }

        fun create(args: ProductsArgs): Fragment = newInstance(args)
    }
}
