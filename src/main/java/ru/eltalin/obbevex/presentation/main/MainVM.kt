/*
 * Backs the main screen with a ViewModel that turns repository flows into LiveData, runs a chained
 * start-up load and maps push payloads to one-shot UI events. loadUserInfo, loadFavorites and
 * loadBasket run in sequence on viewModelScope and share mutableCommands as a loading flag: true
 * when a user refresh starts, false once the basket step ends. handlePush decodes JSON with Moshi,
 * then sends each link type to a helper that posts a navigation event, a passcode URL or a clear
 * signal. The other methods forward single calls to repositories or use cases, printing any
 * errors.
 */
package ru.eltalin.obbevex.presentation.main

import app.analytics.ScreenTracker
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.BasketRefresh
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import app.error.UnauthorizedException
import app.favorites2.FavoritesSync
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.livedata.Event
import app.livedata.postEvent
import region.RegionSyncer
import app.product3.ProductActions
import links.PushLinkType
import region.RefreshRegionUseCase
import repository.BasketRepository
import repositories.FavoritesRepository
import repository.FirebaseRepository
import app.domain.NotificationSource
import repository.UserDataRepository
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.push.PushModel
import ru.eltalin.obbevex.presentation.main.products.ProductsVM
import ru.eltalin.obbevex.presentation.main.profile.news_list.news.NewsVM
import ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderVM
import ui.fragment.FragmentResultListener

class MainVM(
    private val basketRepository: BasketRepository,
    private val favoritesRepository: FavoritesRepository,
    private val firebaseRepository: FirebaseRepository,
    private val mainUtilRepository: ProductActions,
    private val notificationsRepository: NotificationSource,
    private val userDataRepository: UserDataRepository,
    private val getBasketUseCase: BasketRefresh,
    private val getFavoritesUseCase: FavoritesSync,
    private val logoutUseCase: RegionSyncer,
    private val refreshRegionUseCase: RefreshRegionUseCase,
    private val setScreenNameUseCase: ScreenTracker,
    moshi: Moshi,
) : ViewModel(),
    FragmentResultListener {

    /**
     * Built once at construction and reused for every handlePush call.
     */
    private val pushModelAdapter = moshi.adapter(PushModel::class.java)

    /**
     * In the shown code it only carries Boolean values, used as a loading flag by the start-up
     * load chain.
     */
    private val mutableCommands = MutableLiveData<Any>()
    val commands: LiveData<Any> = mutableCommands

    // The user, favourites and basket flows are state flows, distinct by themselves.
    val userInfo = userDataRepository.getUserInfoFlow().asLiveData()
    /**
     * asLiveData starts collecting when the LiveData gains an active observer and cancels after it
     * has had none for a while, so these flows are read only while the screen observes them.
     */
    val status = mainUtilRepository.getCartItems().distinctUntilChanged().asLiveData()
    val alert = mainUtilRepository.getFavoriteItems().distinctUntilChanged().asLiveData()
    val favorites = favoritesRepository.getFavorites().asLiveData()
    val basket = basketRepository.getBasket().asLiveData()
    /**
     * Unlike the other streams this one is not wrapped by distinctUntilChanged.
     */
    val region = mainUtilRepository.getProductItems().asLiveData()
    val notificationsCount = notificationsRepository.getNotificationsCount().distinctUntilChanged().asLiveData()

    /**
     * Written with postEvent, so it can be called from any thread; as with postValue, several
     * posts before the main thread runs may leave only the last one delivered.
     */
    private val mutableNavigationEvents = MutableLiveData<Event<Any>>()
    val navigationEvents: LiveData<Event<Any>> = mutableNavigationEvents

    private val mutableOpenedPasscode = MutableLiveData<Event<String>>()
    val openedPasscode: LiveData<Event<String>> = mutableOpenedPasscode

    private val mutableClearEvent = MutableLiveData<Unit>()
    val clearEvent: LiveData<Unit> = mutableClearEvent

    /**
     * The favourites and basket load always starts at the end of this method, even with no stored
     * user info; when user info exists, the coroutine starts another run after its refresh.
     */
    fun loadUserInfo() {
        userDataRepository.getUserInfo()?.let { userInfo ->
            viewModelScope.launch {
                // viewModelScope runs on the main dispatcher, so the value can be set directly
                // here instead of posted.
                mutableCommands.value = true
                try {
                    userDataRepository.updateUserInfo(userInfo)
                } catch (ignored: UnauthorizedException) {
                    ignored.printStackTrace()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    mutableCommands.value = false
                }
                loadFavorites()
            }
        }
        loadFavorites()
    }

    fun openNewsFromPush(pushModel: PushModel) {
        // A null, empty or whitespace-only linkId such as "  " posts nothing.
        pushModel.linkId?.takeIf { !it.isBlank() }?.let { id ->
            mutableNavigationEvents.postEvent(NewsVM.create(NewsVM.NewsArgs(id = id)))
        }
    }

    fun openOrderFromPush(pushModel: PushModel) {
        pushModel.linkId?.takeIf { !it.isBlank() }?.let { id ->
            mutableNavigationEvents.postEvent(OrderVM.create(OrderVM.OrderArgs(id = id)))
        }
    }

    /**
     * A non-empty models list wins over linkId and sectionName. Otherwise both must be non-blank:
     * with models null, linkId "12" and sectionName "", no event is posted.
     */
    fun openProductsFromPush(pushModel: PushModel) {
        if (pushModel.models.isNullOrEmpty()) {
            pushModel.linkId
                ?.takeIf { !it.isBlank() }
                ?.let { id ->
                    pushModel.sectionName
                        ?.takeIf { !it.isBlank() }
                        ?.let { name ->
                            val category = Category(
                                sectionId = id,
                                name = name
                            )
                            mutableNavigationEvents.postEvent(ProductsVM.create(ProductsVM.ProductsArgs(null, category, null)))
                        }
                }
        } else {
            mutableNavigationEvents.postEvent(ProductsVM.create(ProductsVM.ProductsArgs(null, null, pushModel.models)))
        }
    }

    fun emitClearNotifications() {
        mutableClearEvent.postValue(Unit)
    }

    fun openPasscodeFromPush(pushModel: PushModel) {
        pushModel.url?.takeIf { !it.isBlank() }?.let {
            mutableOpenedPasscode.postEvent(it)
        }
    }

    /**
     * The basket refresh runs after the favourites attempt whether or not it threw.
     */
    private fun loadFavorites() {
        viewModelScope.launch {
            try {
                getFavoritesUseCase.run()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            loadBasket()
        }
    }

    private fun loadBasket() {
        viewModelScope.launch {
            try {
                getBasketUseCase.refresh()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Set even after a failed refresh, so the loading flag always ends false once the
            // chain reaches here.
            mutableCommands.value = false
        }
    }

    /**
     * The three steps share one try block, so a throw from favoritesRepository.clear() skips
     * clearing the basket and the region sync.
     */
    fun logout() {
        viewModelScope.launch {
            try {
                favoritesRepository.clear()
                basketRepository.clear()
                logoutUseCase.syncRegion(false)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * This and the three other mainUtil methods each forward to one ProductActions call and keep
     * no state here.
     */
    fun clearMainUtilCache() {
        mainUtilRepository.onRetryClicked()
    }

    fun startMainUtil() {
        mainUtilRepository.onBackClicked()
    }

    fun stopMainUtil() {
        mainUtilRepository.onClearClicked()
    }

    fun handlePush(pushJson: String?) {
        if (!pushJson.isNullOrBlank()) {
            // Malformed or null-decoding JSON is ignored without navigation, including invalid
            // syntax or mismatched field types.
            val push = try {
                // fromJson returns null for the literal JSON null, and the elvis return then exits
                // without any event.
                pushModelAdapter.fromJson(pushJson)
            } catch (exception: JsonDataException) {
                exception.printStackTrace()
                null
            } catch (exception: IOException) {
                exception.printStackTrace()
                null
            } ?: return
            // The when covers every listed link type plus null; review and a missing type produce
            // no event, and rateApp only posts the clear signal.
            when (push.linkType) {
                PushLinkType.detail -> openOrderFromPush(push)
                PushLinkType.models, PushLinkType.section -> openProductsFromPush(push)
                PushLinkType.press -> openNewsFromPush(push)
                PushLinkType.rateApp -> emitClearNotifications()
                PushLinkType.url -> openPasscodeFromPush(push)
                PushLinkType.review, null -> {}
            }
        }
    }

    /**
     * Failures are only printed, and nothing reports them to observers.
     */
    fun refreshRegion() {
        viewModelScope.launch {
            try {
                refreshRegionUseCase.run()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        firebaseRepository.setNotificationsEnabled(enabled)
    }

    fun setScreenName(fragment: Fragment) {
        setScreenNameUseCase.trackFragment(fragment)
    }

    /**
     * Only prints the request key and ignores the result bundle.
     */
    override fun onResult(requestKey: Any, result: Bundle) {
        println(requestKey)
    }

    fun resetMainUtil() {
        // Passes null rather than a product to onProductClicked.
        mainUtilRepository.onProductClicked(null)
    }

    enum class RequestKey {
        PASSCODE
    }
}
