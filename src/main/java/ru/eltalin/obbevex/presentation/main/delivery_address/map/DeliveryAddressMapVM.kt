/*
 * View model behind the map address picker. It turns camera positions into a geocoded Address,
 * supplies a fallback region and builds the UserAddress that the fragment returns. Camera stops
 * arrive through scheduleReverseGeocode, which waits on a Timer before starting a coroutine that
 * calls Geocoder on the IO dispatcher and posts the match to address. buildUserAddress then maps
 * that address into userAddress, and the fragment's observer hands it back to the caller.
 */
package ru.eltalin.obbevex.presentation.main.delivery_address.map

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.getOrThrow
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.region.Region
import repository.RegionRepository
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class DeliveryAddressMapVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val regionRepository: RegionRepository,
) : ViewModel() {

    companion object {

        /**
         * Stores args under the "args" key, the same key that the args property reads from the
         * saved state handle.
         */
        fun newInstance(
            args: Args,
        ): DeliveryAddressMapFragment {
            return DeliveryAddressMapFragment().apply {
                arguments = bundleOf(
                    "args" to args
                )
            }
        }
    }

    /**
     * Holds the pending geocoding delay. It is replaced on every camera stop, so only the newest
     * position is geocoded.
     */
    private var debounceTimer: Timer? = null


    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading


    private val mutableRegion = MutableLiveData<Region?>()
    val region: LiveData<Region?> = mutableRegion


    private val mutableAddress = MutableLiveData<Address?>()
    val address: LiveData<Address?> = mutableAddress


    private val mutableUserAddress = MutableLiveData<UserAddress?>()
    val userAddress: LiveData<UserAddress?> = mutableUserAddress


    val args: Args = handle.getOrThrow("args")


    /**
     * Called when location permission is refused or the last-location request fails. The fragment
     * centres on this region at zoom 10.
     */
    fun loadRegion() {
        mutableRegion.value = regionRepository.getRegion()
    }


    /**
     * Copies only the sub-admin area, street and house number into UserAddress; every other field
     * stays null. With no geocoded address the result is null, which still reaches the fragment's
     * observer.
     */
    fun buildUserAddress() {
        mutableUserAddress.value = address.value?.let {
            UserAddress(
                null,
                null,
                it.subAdminArea,
                it.thoroughfare,
                it.subThoroughfare,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        }
    }


    private fun reverseGeocode(latLng: LatLng) {
        viewModelScope.launch {
            // Geocoder lookups block, so they run off the main thread. This is also why postValue
            // is used rather than setting value.
            withContext(Dispatchers.IO) {
                try {
                    val geocoder = Geocoder(application, Locale.getDefault())
                    // Requests at most one match. A null or empty list posts null, as does any
                    // exception, so the fragment falls back to its default text.
                    val addresses = geocoder.getFromLocation(
                        latLng.latitude,
                        latLng.longitude,
                        1,
                    )
                    mutableAddress.postValue(addresses?.firstOrNull())
                }
                catch (error: Exception) {
                    error.printStackTrace()
                    mutableAddress.postValue(null)
                }
            }
        }
    }


    // Откладываем геокодирование на 300 мс, отменяя предыдущий запрос
    fun scheduleReverseGeocode(latLng: LatLng) {
        // Example: stops at 0 ms and 200 ms cancel the first timer, so geocoding runs once, at
        // about 500 ms, for the second position. Each call starts a new Timer thread, and cancel
        // ends the previous one.
        debounceTimer?.cancel()
        debounceTimer = Timer()

        debounceTimer?.schedule(object : TimerTask() {
            override fun run() {
                reverseGeocode(latLng)
            }
        }, 300)
    }


    @Parcelize
	class Args(
		val requestKey: String,
	) : Parcelable
}
