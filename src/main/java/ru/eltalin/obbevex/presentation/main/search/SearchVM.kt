/*
 * A ViewModel that drives a search screen. Text queries are debounced and turned into a list of
 * result rows, while image searches turn a URI into a list of product ids. Other calls save or
 * clear the query history, refresh recent searches and pass on the user's picks. Results reach the
 * UI through LiveData fields, most of them wrapped in Event, and the repository flows are exposed
 * through asLiveData. All text searches share searchJob, so a newer query or a blank input cancels
 * the one still pending.
 */
package ru.eltalin.obbevex.presentation.main.search

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livedata.Event
import app.livedata.postEvent
import app.livedata.postUnit
import app.product3.ProductActions
import permission.PermissionStateProvider
import popup.MessagePopup
import app.product2.TrackedProductsUseCase
import repository.SearchRepository
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import su.ias.obbevex.R
import app.usecase.RefreshSearchUseCase
import app.usecase.SearchByUriUseCase

class SearchVM(
    private val application: Application,
    private val getSearchRecentlyUseCase: RefreshSearchUseCase,
    private val mainUtilRepository: ProductActions,
    private val permissionStateProvider: PermissionStateProvider,
    private val searchImageUseCase: SearchByUriUseCase,
    private val searchProductsUseCase: TrackedProductsUseCase,
    private val searchRepository: SearchRepository
) : ViewModel() {
    
    /**
     * Holds the text search that is still running. Both startSearch and a blank query cancel it,
     * so results from an older query are not shown after newer ones.
     */
    private var searchJob: Job? = null
    
    /**
     * Works as the busy flag for searchByImage: it is true while the image lookup runs and false
     * once the lookup ends, whether it succeeds or fails.
     */
    private val recentSearchesData = MutableLiveData<Boolean>()
    val recentSearches: LiveData<Boolean> = recentSearchesData
    
    private val errorData = MutableLiveData<Event<MessagePopup.Args>>()
    val errors: LiveData<Event<MessagePopup.Args>> = errorData
    
    private val searchNoticeData = MutableLiveData<List<SearchAdapter.Item>>()
    val searchNotice: LiveData<List<SearchAdapter.Item>> = searchNoticeData
    
    private val productsData = MutableLiveData<Event<List<String>>>()
    val products: LiveData<Event<List<String>>> = productsData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val categoryData = MutableLiveData<Event<Unit>>()
    val categories: LiveData<Event<Unit>> = categoryData

    private val clearHistoryData = MutableLiveData<Event<Unit>>()
    val clearHistory: LiveData<Event<Unit>> = clearHistoryData

    private val selectedProductData = MutableLiveData<Event<Product?>>()
    val selectedProduct: LiveData<Event<Product?>> = selectedProductData

    private val selectedCategoryData = MutableLiveData<Event<Category>>()
    val selectedCategory: LiveData<Event<Category>> = selectedCategoryData

    private val queryData = MutableLiveData<Event<String?>>()
    val query: LiveData<Event<String?>> = queryData

    private val foundProductsData = MutableLiveData<Event<List<String>?>>()
    val foundProducts: LiveData<Event<List<String>?>> = foundProductsData
    
    /**
     * asLiveData collects these repository flows only while the LiveData has observers.
     */
    val recentSearchesFlow = searchRepository.recentSearchesFlow().asLiveData()
    val queryFlow = searchRepository.queryFlow().asLiveData()
    
    fun searchByImage(path: Uri) {
        viewModelScope.launch {
            recentSearchesData.value = true
            try {
                // A result that is not a ProductResponse throws ClassCastException. The catch
                // below handles it, so no products event is posted.
                val result = searchImageUseCase.searchByUri(path) as ProductResponse
                val pathList = mutableListOf<String>()
                // Models with null or blank ids are dropped. For example, ids "a", null and " "
                // give ["a"]. Null models give an empty list, which is still posted.
                result.models?.stream()?.filter { !it.id.isNullOrBlank() }?.forEach { pathList.add(it.id!!) }
                productsData.value = Event(pathList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            recentSearchesData.value = false
        }
    }
    
    fun search(query: String?) {
        // A null, empty or whitespace-only query stops the pending search and clears the rows
        // instead of searching.
        if (query.isNullOrBlank()) {
            searchJob?.cancel()
            searchNoticeData.value = emptyList()
        } else {
            searchProducts(query)
        }
    }
    
    fun searchProducts(query: String?) {
        startSearch(query)
    }
    
    fun startSearch(query: String?) {
        // Cancelling here during the 300 ms delay means only the last query in a quick burst
        // reaches the use case. For example, typing "ab" and then "abc" 100 ms later queries only
        // "abc".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce input before querying
            delay(300)
            loadingData.value = true
            try {
                val result = searchProductsUseCase.loadWithTracking(query) as ProductResponse
                val list = mutableListOf<SearchAdapter.Item>()
                // Null or empty models give an empty row list, with no lone title. Two models give
                // three rows: the title first, then one product row for each model.
                if (!result.models.isNullOrEmpty()) {
                    list.add(
                        SearchAdapter.Item(
                            title = application.getString(R.string.search_product_title),
                            type = SearchAdapter.ItemType.TYPE_TITLE
                        )
                    )
                    result.models!!.forEach {
                        list.add(SearchAdapter.Item(product = it, type = SearchAdapter.ItemType.TYPE_PRODUCT))
                    }
                }
                searchNoticeData.value = list
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after a failure too, so the loading indicator does not stay on. On a
            // failure, searchNoticeData keeps its previous rows.
            loadingData.value = false
        }
    }
    
    fun refresh() {
        viewModelScope.launch {
            try {
                getSearchRecentlyUseCase.refreshSearch()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    fun showError(error: String?) {
        // A null error falls back to the generic error string resource.
        val text = error ?: application.getString(R.string.error)
        errorData.postEvent(
            MessagePopup.Args(
                MessagePopup.Action.ERROR,
                text,
                null
            )
        )
    }
    
    fun saveSearchQuery(query: String?) {
        viewModelScope.launch { searchRepository.saveQuery(query) }
    }
    
    fun setMainUtilFlag(flag: Boolean) {
        mainUtilRepository.setLoading(flag)
    }

    fun hasPermission(permission: String): Boolean {
        return permissionStateProvider.isGranted(permission)
    }

    fun clearSearchHistory() {
        viewModelScope.launch {
            searchRepository.clearHistory()
        }
    }

    fun selectCategory(category: Category) {
        selectedCategoryData.value = Event(category)
    }

    /**
     * Despite its name, this fires the clearHistory event rather than changing searchNoticeData.
     */
    fun clearProductsNotice() {
        clearHistoryData.postUnit()
    }

    fun clearCategoryNotice() {
        categoryData.postUnit()
    }

    /**
     * Each setter below wraps its value in a new Event, including null, so observers get one
     * emission per call.
     */
    fun setFoundProducts(products: List<String>?) {
        foundProductsData.value = Event(products)
    }

    fun setQuery(query: String?) {
        queryData.value = Event(query)
    }
    
    fun selectProduct(product: Product?) {
        selectedProductData.value = Event(product)
    }

    companion object {
    }
}
