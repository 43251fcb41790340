/*
 * Loads the region's service pages on each call and publishes them with a loading flag and a
 * one-time network-error event. The work runs in viewModelScope on the main thread, so the
 * LiveData values are set directly. loadingState goes back to false after the attempt, whether the
 * load succeeded or failed with an exception.
 */
package ru.eltalin.obbevex.presentation.main.profile.service_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.livedata.postUnit
import app.region3.RegionInfoLoader
import kotlinx.coroutines.launch
import ru.eltalin.obbevex.domain.models.service.ServiceInfo
import java.net.ConnectException
import java.net.UnknownHostException

/** The service pages (delivery, payment, returns ...) of the user's region. */
class ServiceInfoListVM(
    private val regionInfoLoader: RegionInfoLoader,
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val pagesState = MutableLiveData<List<ServiceInfo>>()
    val pages: LiveData<List<ServiceInfo>> = pagesState

    private val ioExceptionEvent = MutableLiveData<Event<Unit>>()
    val ioException: LiveData<Event<Unit>> = ioExceptionEvent

    fun loadPages() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                // A null result is stored as an empty list, which the list screen shows as its
                // empty state.
                pagesState.value = (regionInfoLoader.loadServiceInfo() as List<ServiceInfo>?).orEmpty()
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
