/*
 * Backs the profile screen with a ViewModel that exposes loading, user info, notifications,
 * orders, regions, a status flag and one-shot popup, update and network-error events as LiveData.
 * Fragment results come in through onResult: the bonuses and coupon keys unpack a ResultArgs
 * parcelable, and the logout key signs the user out. Network work runs in viewModelScope
 * coroutines, which assign LiveData values directly on the main thread. loadOrders, updateUserInfo
 * and logout each finish by setting loading to false, whether their call succeeded or failed.
 */
package ru.eltalin.obbevex.presentation.main.profile

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.livedata.LiveDataEventsKt.postEvent
import app.livedata.LiveDataEventsKt.postUnit
import app.error.ApiException
import app.error.UnauthorizedException
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import repository.BasketRepository
import repositories.FavoritesRepository
import repository.RegionRepository
import repository.UserDataRepository
import notifications.GetUnreadNotificationUseCase
import logout.LogoutUseCase
import mbstatus.MbStatusUseCase
import orders.OrdersHistoryUseCase
import ui.fragment.FragmentResultListener
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.eltalin.obbevex.domain.models.notification.Notification
import ru.eltalin.obbevex.domain.models.order.OrderStatus

class ProfileVM(
    private val basketRepository: BasketRepository,
    private val favoritesRepository: FavoritesRepository,
    val regionRepository: RegionRepository,
    private val userDataRepository: UserDataRepository,
    private val getUnreadNotificationUseCase: GetUnreadNotificationUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val mbStatusUseCase: MbStatusUseCase,
    private val ordersHistoryUseCase: OrdersHistoryUseCase
) : ViewModel(), FragmentResultListener {

    private val _loading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = _loading

    private val _userInfoUpdated = MutableLiveData<Event<Unit>>()

    val userInfoUpdated: LiveData<Event<Unit>> = _userInfoUpdated

    private val _networkError = MutableLiveData<Event<Unit>>()

    val networkError: LiveData<Event<Unit>> = _networkError

    private val _userInfo = MutableLiveData<UserInfo.Set2?>()

    val userInfo: LiveData<UserInfo.Set2?> = _userInfo

    /**
     * Collection of the repository flow starts only while this LiveData has active observers, so
     * an unobserved screen does not keep it running.
     */
    val userData = userDataRepository.userDataState.asLiveData()

    private val _loadingNotification = MutableLiveData<List<Notification>?>()

    val loadingNotification: LiveData<List<Notification>?> = _loadingNotification

    private val _orders = MutableLiveData<List<OrderStatus>>()

    val orders: LiveData<List<OrderStatus>> = _orders

    private val _popupEvent = MutableLiveData<Event<MessagePopup.Args>>()

    val popupEvent: LiveData<Event<MessagePopup.Args>> = _popupEvent

    /**
     * Null emissions are dropped, so observers only ever receive a real region list.
     */
    val regions = regionRepository.regions.filterNotNull().asLiveData()

    private val _mbStatus = MutableLiveData<Boolean>()

    val mbStatus: LiveData<Boolean> = _mbStatus

    /**
     * The key is matched by equality against the RequestKey values, and any other key falls
     * through with no effect.
     */
    override fun onResult(key: Any, result: Bundle) {
        when (key) {
            RequestKey.BONUSES -> handleBonusesResult(result)
            RequestKey.COUPON -> handleCouponResult(result)
            RequestKey.LOGOUT -> logout()
        }
    }

    fun refresh() {
        loadUserInfo()
    }

    private fun handleBonusesResult(result: Bundle) {
        // The bundle must hold a ResultArgs under "BONUSES". A missing entry makes the cast fail
        // with an exception rather than returning null.
        val args: ResultArgs = result["BONUSES"] as ResultArgs
        if (args.logoutRequired) {
            logout()
        } else {
            val message = args.message
            // A null, empty or whitespace-only message such as "  " shows no popup, so a result
            // with nothing to report stays silent.
            if (message != null && !message.isBlank()) {
                postEvent(_popupEvent, MessagePopup.Args(
                    MessagePopup.Action.SUCCESS,
                    message,
                    null
                ))
            }
        }
    }

    private fun handleCouponResult(result: Bundle) {
        // Same contract as the bonuses result, read under the "COUPON" key instead.
        val args: ResultArgs = result["COUPON"] as ResultArgs
        if (args.logoutRequired) {
            logout()
        } else {
            val message = args.message
            if (message != null && !message.isBlank()) {
                postEvent(_popupEvent, MessagePopup.Args(
                    MessagePopup.Action.SUCCESS,
                    message,
                    null
                ))
            }
        }
    }

    fun loadUnreadNotifications() {
        viewModelScope.launch {
            try {
                // If the call throws, the previous list stays in place and observers get no new
                // value.
                _loadingNotification.value = getUnreadNotificationUseCase.execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadOrders() {
        viewModelScope.launch {
            try {
                val productsList = ordersHistoryUseCase.execute()
                _orders.value = productsList
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after success or failure, so the spinner always clears once the history
            // call ends.
            _loading.value = false
        }
    }

    fun loadUserInfo() {
        // This copies the repository's cached value synchronously and makes no network call;
        // refresh depends on this.
        _userInfo.value = userDataRepository.userData
    }

    fun updateUserInfo(userInfo: UserInfo.Set2?) {
        viewModelScope.launch {
            // Passing null turns the spinner off at once, while any non-null object turns it on
            // for the duration of the request.
            _loading.value = userInfo != null

            try {
                userDataRepository.updateUserInfo(userInfo)
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                _loading.value = false
                postUnit(_networkError)
            } catch (e: ConnectException) {
                e.printStackTrace()
                _loading.value = false
                postUnit(_networkError)
            } catch (e: IOException) {
                e.printStackTrace()
                _loading.value = false
                postUnit(_networkError)
            } catch (e: Exception) {
                e.printStackTrace()
                _loading.value = false
            }

            // Posted after every attempt, failed ones included
            postUnit(_userInfoUpdated)
            // This clears the spinner again after every catch branch, so no failure path leaves it
            // set.
            _loading.value = false
        }
    }

    fun logout() {
        // This is cleared before the coroutine starts, so observers see no user immediately, even
        // if the remote logout later throws.
        _userInfo.value = null
        viewModelScope.launch {
            _loading.value = true

            try {
                logoutUseCase.logout()
                // The local favorites and basket are cleared only when logoutUseCase.logout()
                // returns normally. A throw there skips both clears.
                favoritesRepository.clear()
                basketRepository.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            _loading.value = false
        }
    }

    fun loadMbStatus() {
        viewModelScope.launch {
            try {
                _mbStatus.value = mbStatusUseCase.loadForRegion()
            } catch (e: Exception) {
                // Any failure reads as false, so observers never see a stale true after an error.
                _mbStatus.value = false
                e.printStackTrace()
            }
        }
    }

    companion object {

        /**
         * This returns the profile fragment, not a ViewModel.
         */
        fun newInstance(): Fragment = ProfileFragment()
    }

    enum class RequestKey {

        BONUSES,

        COUPON,

        LOGOUT
    }

    /**
     * Carries a fragment's outcome back to onResult: whether logout is needed, plus an optional
     * message for the popup.
     */
    class ResultArgs (
        val logoutRequired: Boolean,
        val message: String?
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<ResultArgs> {

            override fun createFromParcel(parcel: Parcel): ResultArgs {
                return ResultArgs(
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ResultArgs?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            // Zero signals that the parcel holds no file descriptors.
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (logoutRequired) 1 else 0)
            parcel.writeString(message)
        }

    }
}
