/*
 * Loads the shops of the stored region and exposes them with a loading flag and a one-time
 * network-error event. pages fixes which tabs the shops screen shows and in what order. The work
 * runs in viewModelScope on the main thread, and loadingState goes back to false after every
 * attempt that ends normally or with an exception.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.livedata.postUnit
import kotlinx.coroutines.launch
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.shop.Shop
import xl.ShopRepository
import java.net.ConnectException
import java.net.UnknownHostException

/** The shops of the user's region (region 1 while none is chosen), shown as a list and on a map. */
class ShopsVM(
    private val shopRepository: ShopRepository,
    private val regionRepository: RegionRepository,
) : ViewModel() {

    enum class ShopsPage {
        SHOPS_LIST,
        SHOPS_MAP
    }

    /**
     * ShopsFragment indexes this list by tab position, so the order here is the tab order.
     */
    val pages = listOf(ShopsPage.SHOPS_LIST, ShopsPage.SHOPS_MAP)

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val shopsState = MutableLiveData<List<Shop>>()
    val shops: LiveData<List<Shop>> = shopsState

    private val ioExceptionEvent = MutableLiveData<Event<Unit>>()
    val ioException: LiveData<Event<Unit>> = ioExceptionEvent

    fun loadShops() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                // Without a stored region the id falls back to 1, and a null result becomes an
                // empty list.
                shopsState.value = shopRepository.fetchShop(regionRepository.getRegion()?.id ?: 1L).orEmpty()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                ioExceptionEvent.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                ioExceptionEvent.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadingState.value = false
        }
    }
}
