/*
 * Backs the home screen: each load method launches its own viewModelScope coroutine that fills one
 * private MutableLiveData, exposed read-only through a matching *Live property, while clicks,
 * fragment results and remote-config checks become one-shot Event values that the screen observes
 * for navigation, dialogs and errors. The network loaders share one error mapping: server errors
 * post unknownErrorEvent, IO errors post errorEvent, and most other failures reset their section
 * to empty. Fragment results come back through onResult keyed by RequestKey and are sent to a
 * private handler per key. Two paths cross several methods: initRemoteConfig, then checkVersion
 * and showUpdateDialog, then an APP_UPDATE_REQUEST result that posts appUpdateEvent; and an
 * OPEN_STORIES_RESULT result, then openStories and handleStoriesPage, which turn a story page into
 * link navigation.
 */
package ru.eltalin.obbevex.presentation.main.home

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.region.RegionStoriesLoader
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.error.ApiException
import app.error.ServerErrorException
import app.error.UnauthorizedException
import popup.MessagePopup
import banners.GetBannersUseCase
import java.io.IOException
import jk.GetCategoriesUseCase
import types.BannerType
import types.SectionType
import app.favorites2.SetFavoriteUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.idea.IdeaSearchHelper
import ru.eltalin.obbevex.domain.models.banner.Banner
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.idea.Idea
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.set.Set
import ru.eltalin.obbevex.domain.models.set.SetResponse
import ru.eltalin.obbevex.domain.models.stories.StoriesResponse
import ru.eltalin.obbevex.domain.models.stories.Stories
import ru.eltalin.obbevex.domain.models.stories.StoriesPage
import ru.eltalin.obbevex.presentation.main.DeeplinkResolver
import ru.eltalin.obbevex.presentation.main.home.update_dialog.HomeUpdateVM
import ru.eltalin.obbevex.presentation.main.profile.news_list.news.NewsVM
import sk.GetAllNotificationsUseCase
import sl.LinkType
import su.ias.obbevex.R
import app.product2.ProductListUseCase
import app.product2.ProductsByRegionUseCase
import app.product2.load
import ui.fragment.FragmentResultListener
import wk.MergeMindboxUserAreaUseCase
import repositories.FavoritesRepository
import app.domain.NotificationSource
import xl.PushRepository
import repository.RegionRepository
import app.repository.StoriesRepository
import repository.UserDataRepository
import app.livedata.Event
import app.livedata.LiveDataEventsKt.postEvent
import app.livedata.LiveDataEventsKt.postUnit
import app.product3.ProductActions

class HomeVM(
    private val application: Application,
    favoritesRepository: FavoritesRepository,
    private val mainUtilRepository: ProductActions,
    private val notificationsRepository: NotificationSource,
    private val pushRepository: PushRepository,
    private val regionRepository: RegionRepository,
    private val userDataRepository: UserDataRepository,
    storiesRepository: StoriesRepository,
    private val getAllNotificationsUseCase: GetAllNotificationsUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getIdeasUseCase: IdeaSearchHelper,
    private val getMainSetsUseCase: ProductsByRegionUseCase,
    private val getProductListUseCase: ProductListUseCase,
    private val getStoriesUseCase: RegionStoriesLoader,
    private val mergeMindboxUserAreaUseCase: MergeMindboxUserAreaUseCase,
    private val setFavoriteUseCase: SetFavoriteUseCase,
    private var deepLinkResolver: DeeplinkResolver,
) : ViewModel(), FragmentResultListener {
    companion object {
        /**
         * Factory for the screen that uses this ViewModel; it needs no arguments and always builds
         * a new fragment.
         */
        fun newInstance(): Fragment = HomeFragment()
    }
    /**
     * Shared by loadArProducts, loadStories and loadSpecialOffers; whichever of them finishes
     * first sets it to false, even while the others are still loading.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = loadingState
    private val storiesRefresh = MutableLiveData<Event<Unit>>()
    val storiesRefreshLive: LiveData<Event<Unit>> = storiesRefresh
    private val errorEvent = MutableLiveData<Event<Unit>>()
    val errorEventLive: LiveData<Event<Unit>> = errorEvent
    private val unknownErrorEvent = MutableLiveData<Event<Unit>>()
    val unknownErrorEventLive: LiveData<Event<Unit>> = unknownErrorEvent
    private val ideasErrorEvent = MutableLiveData<Event<MessagePopup.Args>>()
    val ideasErrorEventLive: LiveData<Event<MessagePopup.Args>> = ideasErrorEvent
    private val updateDialog = MutableLiveData<Event<HomeUpdateVM.UpdateDialogArgs>>()
    val updateDialogLive: LiveData<Event<HomeUpdateVM.UpdateDialogArgs>> = updateDialog
    private val appUpdateEvent = MutableLiveData<Event<Unit>>()
    val appUpdateEventLive: LiveData<Event<Unit>> = appUpdateEvent
    private val locationPermissionEvent = MutableLiveData<Event<Boolean>>()
    val locationPermissionEventLive: LiveData<Event<Boolean>> = locationPermissionEvent
    private val fallbackEvent = MutableLiveData<Event<Unit>>()
    val fallbackEventLive: LiveData<Event<Unit>> = fallbackEvent
    private val regionChangeEvent = MutableLiveData<Event<Unit>>()
    val regionChangeEventLive: LiveData<Event<Unit>> = regionChangeEvent
    private val favoritesEvent = MutableLiveData<Event<Unit>>()
    val favoritesEventLive: LiveData<Event<Unit>> = favoritesEvent
    private val pushEvent = MutableLiveData<Event<Unit>>()
    val pushEventLive: LiveData<Event<Unit>> = pushEvent
    /**
     * Typed Any because DeeplinkResolver.resolveTarget returns Any; observers must check the
     * resolved target's type themselves.
     */
    private val openLinkEvent = MutableLiveData<Event<Any>>()
    val openLinkEventLive: LiveData<Event<Any>> = openLinkEvent
    /**
     * Mirrors the repository's stories flow and drops null emissions, so observers only ever
     * receive non-null values; it is separate from storiesData, which loadStories fills.
     */
    val storiesLive = storiesRepository.getStories().filterNotNull().asLiveData()
    private val storiesData = MutableLiveData<List<Stories>?>()
    val storiesDataLive: LiveData<List<Stories>?> = storiesData
    private val discountProducts = MutableLiveData<List<Product>>()
    val discountProductsLive: LiveData<List<Product>> = discountProducts
    private val specialOffers = MutableLiveData<List<Category?>?>()
    val specialOffersLive: LiveData<List<Category?>?> = specialOffers
    private val arProducts = MutableLiveData<List<Banner?>?>()
    val arProductsLive: LiveData<List<Banner?>?> = arProducts
    private val ideasData = MutableLiveData<List<Idea?>?>()
    val ideasDataLive: LiveData<List<Idea?>?> = ideasData
    private val idea = MutableLiveData<Idea?>()
    val ideaLive: LiveData<Idea?> = idea
    private val promoBanner = MutableLiveData<Banner?>()
    val promoBannerLive: LiveData<Banner?> = promoBanner
    private val setsData = MutableLiveData<List<Set>>()
    val setsDataLive: LiveData<List<Set>> = setsData
    private val regionData = MutableLiveData<List<Product>>()
    val regionDataLive: LiveData<List<Product>> = regionData
    private val detailNavigation = MutableLiveData<Event<Product>>()
    val detailNavigationLive: LiveData<Event<Product>> = detailNavigation
    private val modelsNavigation = MutableLiveData<Event<List<String?>>>()
    val modelsNavigationLive: LiveData<Event<List<String?>>> = modelsNavigation
    private val pressNavigation = MutableLiveData<Event<NewsVM.NewsArgs>>()
    val pressNavigationLive: LiveData<Event<NewsVM.NewsArgs>> = pressNavigation
    private val categoryNavigation = MutableLiveData<Event<Category>>()
    val categoryNavigationLive: LiveData<Event<Category>> = categoryNavigation
    private val urlNavigation = MutableLiveData<Event<String>>()
    val urlNavigationLive: LiveData<Event<String>> = urlNavigation
    private val fastProducts = MutableLiveData<List<Product>>()
    val fastProductsLive: LiveData<List<Product>> = fastProducts
    val favoritesLive = favoritesRepository.observeFavorites().asLiveData()
    /**
     * Opens a story page's link by type: deeplink pages are resolved into a target on
     * openLinkEvent, URL pages go to urlNavigation, and any other link type is ignored.
     */
    private fun handleStoriesPage(
        page: StoriesPage,
        vm: HomeVM,
    ) {
        val linkType = page.linkType
        if (linkType == LinkType.DEEPLINK.value) {
            // A null link yields an Intent with null data, which is still handed to the resolver.
            val intent: Intent = Intent().setData(page.link?.let { Uri.parse(it) })
            val target: Any = vm.deepLinkResolver.resolveTarget(intent)
            postEvent(
                vm.openLinkEvent,
                target
            )
        } else if (linkType == LinkType.URL.value) {
            val link = page.link
            // A null, empty or whitespace-only URL is dropped without posting anything.
            if (link == null || link.isBlank()) {
                return
            }
            postEvent(
                vm.urlNavigation,
                link
            )
        }
    }

    /**
     * Runs when the remote-config fetch completes; it shows the update dialog at most once for
     * each remote version code above the fixed threshold.
     */
    private fun checkVersion(
        remoteConfig: FirebaseRemoteConfig,
        vm: HomeVM,
        task: Task<Boolean>,
    ) {
        if (task.isSuccessful) {
            // The remote value is read as a Long and narrowed to Int because the checked-versions
            // map is keyed by Int.
            val versionCode = remoteConfig.getLong("androidAppVersionCode").toInt()
            if (versionCode > 302004) {
                // Offer the update only once per newer version code
                val versionsChecked: MutableMap<Int, Boolean> = vm.userDataRepository.getCheckedVersions().toMutableMap()
                // Example: a remote code of 302010 with no entry in the map is marked true, saved
                // and shown; the next launch finds true and skips; an entry stored as false is
                // shown again.
                if (!versionsChecked.containsKey(versionCode) || (versionsChecked[versionCode] == false)) {
                    versionsChecked[versionCode] = true
                    vm.showUpdateDialog(versionsChecked)
                }
            }
        } else {
            // A failed fetch is only printed; no dialog and no error event follow.
            println("initCheckVersion error")
        }
    }

    /**
     * Loads the AR product list into regionData, not arProducts, while driving the shared
     * loadingState flag.
     */
    fun loadArProducts() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                val productResponse = getProductListUseCase.load(ProductListUseCase.ProductListType.AR_PRODUCTS.value)
                regionData.value = productResponse.models
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                // loadingState is reset after every branch because each catch ends normally; only
                // an exception thrown from inside a catch would skip the reset.
                regionData.value = emptyList()
            }
            loadingState.value = false
        }
    }

    /**
     * Fetches the homepage list banners into arProducts, with the shared error mapping.
     */
    fun loadHomeList() {
        viewModelScope.launch {
            try {
                val list = getBannersUseCase.load(SectionType.HOMEPAGE_LIST.value)
                arProducts.value = list
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                arProducts.value = emptyList()
            }
        }
    }

    /**
     * Fetches the discount product list into discountProducts, with the shared error mapping.
     */
    fun loadDiscountProducts() {
        viewModelScope.launch {
            try {
                val productResponse = getProductListUseCase.load(ProductListUseCase.ProductListType.DISCOUNT_65.value)
                discountProducts.value = productResponse.models
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                discountProducts.value = emptyList()
            }
        }
    }

    /**
     * Searches ideas for the query within the given section; the result is cast to a nullable
     * List<Idea>, so null is stored as it is.
     */
    fun loadIdeas(query: String, sectionId: String) {
        viewModelScope.launch {
            try {
                val list = getIdeasUseCase.searchIdeas(query, sectionId) as List<Idea>?
                ideasData.value = list
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                ideasData.value = emptyList()
            }
        }
    }

    /**
     * Fills fastProducts; unlike the other list loaders, an unexpected failure here is only logged
     * and the previous list stays.
     */
    fun loadFastProducts() {
        viewModelScope.launch {
            try {
                val productResponse = getProductListUseCase.load(ProductListUseCase.ProductListType.FAST_PRODUCTS.value)
                fastProducts.value = productResponse.models
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads the main sets and publishes their list; the response is cast to SetResponse, and a
     * failed cast ends in the generic catch, which empties setsData.
     */
    fun loadSets() {
        viewModelScope.launch {
            try {
                val setResponse = getMainSetsUseCase.load() as SetResponse
                setsData.value = setResponse.sets
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                setsData.value = emptyList()
            }
        }
    }

    /**
     * Keeps only the first homepage promo banner; an empty or null banner list sets the value to
     * null.
     */
    fun loadHomePromo() {
        viewModelScope.launch {
            try {
                val firstOrNull = getBannersUseCase.load(SectionType.HOMEPAGE_PROMO.value)?.firstOrNull()
                promoBanner.value = firstOrNull
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
                // IO and unexpected failures both clear the banner so a stale promo is not shown;
                // API, auth and server errors keep it.
                promoBanner.value = null
            } catch (e: Exception) {
                e.printStackTrace()
                promoBanner.value = null
            }
        }
    }

    /**
     * Loads story items into storiesData and drives loadingState; failures of any kind leave the
     * previous items in place.
     */
    fun loadStories() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                // A response that is not a StoriesResponse raises a cast failure, which the
                // generic catch logs.
                val storiesResponse = getStoriesUseCase.loadStories() as StoriesResponse
                storiesData.value = storiesResponse.items
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadingState.value = false
        }
        // launch does not wait for the coroutine, so this event is posted while the load is still
        // pending.
        postUnit(storiesRefresh)
    }

    /**
     * Runs the user-area merge in its own coroutine; checkRegion starts it and does not wait for
     * it.
     */
    private fun runMergeUserArea() {
        viewModelScope.launch {
            try {
                mergeMindboxUserAreaUseCase.load()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                // An unexpected failure here also clears regionData.
                regionData.value = emptyList()
            }
        }
    }

    /**
     * Passes the item straight to ProductActions.onProductClicked; nothing here changes a cart
     * directly.
     */
    fun addProductToCart(productItem: ProductItem) {
        mainUtilRepository.onProductClicked(productItem)
    }

    private fun onLocationPermissionResult(result: Bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a result without the key
        // counts as permission denied.
        val granted = result.getBoolean("LOCATION_PERMISSION_REQUEST")
        postEvent(
            locationPermissionEvent,
            granted
        )
    }

    fun refreshMainUtil() {
        mainUtilRepository.onRefreshClicked()
    }

    /**
     * Only a confirmed result posts appUpdateEvent; a declined or missing answer does nothing.
     */
    private fun onAppUpdateResult(result: Bundle) {
        val confirmed = result.getBoolean("APP_UPDATE_REQUEST")
        if (confirmed) {
            postUnit(appUpdateEvent)
        }
    }

    fun clearMainUtil() {
        mainUtilRepository.onClearClicked()
    }

    fun isUserLoggedIn(): Boolean = userDataRepository.isLoggedIn()
    /**
     * Turns a banner tap into one navigation event chosen by its link type; a null banner, an
     * unknown type or a missing target posts nothing.
     */
    fun onBannerClick(banner: Banner?) {
        val banner = banner ?: return
        val linkType = banner.linkType
        if (linkType == BannerType.DETAIL.value) {
            val linkId = banner.linkId
            // DETAIL and URL targets reject whitespace-only values through isBlank, while PRESS
            // and SECTION use isEmpty, so an id of "  " passes those two checks.
            if (linkId == null || linkId.isBlank()) {
                return
            }
            // A Product holding only the id is enough for the detail screen to load the rest.
            postEvent(
                detailNavigation,
                Product(linkId)
            )
            return
        }
        if (linkType == BannerType.MODELS.value) {
            val models = banner.models
            if (models == null || models.isEmpty()) {
                return
            }
            postEvent(
                modelsNavigation,
                models
            )
            return
        }
        if (linkType == BannerType.PRESS.value) {
            val linkId = banner.linkId
            if (linkId == null || linkId.isEmpty()) {
                return
            }
            postEvent(
                pressNavigation,
                NewsVM.NewsArgs(linkId)
            )
            return
        }
        if (linkType == BannerType.SECTION.value) {
            val linkId = banner.linkId
            if (linkId == null || linkId.isEmpty()) {
                return
            }
            // A Category carrying just the section id is what categoryNavigation consumers
            // receive.
            postEvent(
                categoryNavigation,
                Category(sectionId = linkId)
            )
            return
        }
        if (linkType == BannerType.URL.value) {
            val url = banner.url
            if (url == null || url.isBlank()) {
                return
            }
            postEvent(
                urlNavigation,
                url
            )
        }
    }

    /**
     * favoritesEvent fires only when the push repository reports new pushes, while pushEvent is
     * posted on every call.
     */
    fun updateFavoritesState() {
        if (pushRepository.hasNewPushes()) {
            postUnit(favoritesEvent)
        }
        postUnit(pushEvent)
    }

    /**
     * Posts to the main looper after 200 ms instead of using viewModelScope, so the page handling
     * runs on the main thread after that delay.
     */
    private fun openStories(page: StoriesPage) {
        Handler(Looper.getMainLooper()).postDelayed({
            handleStoriesPage(page, this)
        }, 200L)
    }

    /**
     * Without a stored region it posts fallbackEvent; otherwise it starts the user-area merge and
     * posts regionChangeEvent. The required-update check runs in either case, after the event is
     * posted.
     */
    fun checkRegion() {
        viewModelScope.launch {
            val value = if (regionRepository.getRegion() == null) fallbackEvent else {
                runMergeUserArea()
                regionChangeEvent
            }
            postUnit(value)
            checkRequiredUpdateSuspend()
        }
    }

    /**
     * A declined or missing answer is sent on as a denied location permission, so the screen takes
     * the same path as a refused permission request.
     */
    private fun onCurrentRegionResult(result: Bundle) {
        val confirmed = result.getBoolean("CURRENT_REGION_REQUEST")
        if (confirmed) {
            postUnit(regionChangeEvent)
        } else {
            postEvent(
                locationPermissionEvent,
                false
            )
        }
    }

    /**
     * Keys are compared with RequestKey constants; any other key is ignored. REGIONS_REQUEST needs
     * no bundle data and always means the region changed.
     */
    override fun onResult(
        requestKey: Any,
        result: Bundle,
    ) {
        if (requestKey == RequestKey.APP_UPDATE_REQUEST) {
            onAppUpdateResult(result)
        } else if (requestKey == RequestKey.CURRENT_REGION_REQUEST) {
            onCurrentRegionResult(result)
        } else if (requestKey == RequestKey.LOCATION_PERMISSION_REQUEST) {
            onLocationPermissionResult(result)
        } else if (requestKey == RequestKey.REGIONS_REQUEST) {
            postUnit(regionChangeEvent)
        } else if (requestKey == RequestKey.OPEN_STORIES_RESULT) {
            onOpenStoriesResult(result)
        }
    }

    /**
     * A missing or wrongly typed value makes the cast throw; that is caught and logged, so a bad
     * result never reaches openStories.
     */
    private fun onOpenStoriesResult(result: Bundle) {
        try {
            val obj = result.get("OPEN_STORIES_RESULT")
            openStories(obj as StoriesPage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The checked-version map is saved before the event is posted, so the dialog is recorded as
     * shown even if the screen never displays it.
     */
    private fun showUpdateDialog(versionsChecked: Map<Int, Boolean>) {
        userDataRepository.saveCheckedVersions(versionsChecked)
        postEvent(
            updateDialog,
            HomeUpdateVM.UpdateDialogArgs(
                "APP_UPDATE_REQUEST",
                application.getString(R.string.fragment_home_update_title),
                null,
                application.getString(R.string.fragment_home_update_cancel),
                application.getString(R.string.fragment_home_update_positive)
            )
        )
    }

    /**
     * Sends the single item as a one-element list; any failure shows an error popup with the
     * exception's message, or the generic error string when the message is null.
     */
    fun setProductFavorite(
        productItem: ProductItem,
        isFavorite: Boolean,
    ) {
        viewModelScope.launch {
            try {
                setFavoriteUseCase.addProductNames(listOf(productItem), isFavorite)
            } catch (error: Exception) {
                error.printStackTrace()
                postEvent(
                    ideasErrorEvent,
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        error.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
        }
    }

    /**
     * Loads the special-offer categories with fixed arguments and drives the shared loadingState
     * flag; unexpected failures empty the list.
     */
    fun loadSpecialOffers() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                val list = getCategoriesUseCase.load("0", null, true)
                specialOffers.value = list
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ServerErrorException) {
                postUnit(unknownErrorEvent)
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(errorEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                specialOffers.value = emptyList()
            }
            loadingState.value = false
        }
    }

    /**
     * Only records the tapped idea in ideaLive; it posts no navigation event.
     */
    fun onIdeaClick(idea: Idea) {
        this.idea.setValue(idea)
    }

    /**
     * Category taps go through the deeplink resolver, like story deeplinks, instead of the banner
     * navigation events.
     */
    fun onCategoryClick(category: Category) {
        val intent: Intent = Intent().setData(Uri.parse(category.url))
        val target: Any = deepLinkResolver.resolveTarget(intent)
        postEvent(
            openLinkEvent,
            target
        )
    }

    /**
     * Looks for the first notification whose messageType is "required_update_app", saves its body,
     * and then posts unknownErrorEvent; a null list or no match returns quietly, and any failure
     * is only logged.
     */
    private suspend fun checkRequiredUpdateSuspend() {
        try {
            val list = getAllNotificationsUseCase.load()
            if (list == null) return
            val firstOrNull = list.firstOrNull { it.parameters?.messageType == "required_update_app" }
            if (firstOrNull == null) return
            notificationsRepository.saveRequiredUpdate(firstOrNull.body ?: "")
            postUnit(unknownErrorEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * fetchAndActivate is asynchronous; checkVersion runs in the completion listener with the same
     * config instance, whether the task succeeded or failed.
     */
    fun initRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener { checkVersion(remoteConfig, this, it) }
    }

    /**
     * Keys that onResult matches against; each key has a matching boolean or value name that the
     * handlers read from the result bundle.
     */
    enum class RequestKey {
        APP_UPDATE_REQUEST, CURRENT_REGION_REQUEST, LOCATION_PERMISSION_REQUEST, REGIONS_REQUEST, OPEN_STORIES_RESULT;
    }
}
