/*
 * Finds the user's region from the device's last known location and lets the user confirm or
 * change it, reporting each outcome through LiveData. loadCurrentRegion gets a location from the
 * fused location client, loads the region list, picks the nearest entry and publishes it in
 * selectedRegionLive, or posts regionsErrorLive. updateRegion runs a chain: update the region,
 * prepare installation info, save it, then post regionSavedLive. Both flows share loadingState to
 * mark the running phase.
 */
package ru.eltalin.obbevex.presentation.main.home.current_region

import android.app.Application
import android.location.Location
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.installation.InstallationInfoSaver
import app.installation.InstallationInitializer
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlin.math.pow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.installation_info.InstallationInfo
import ru.eltalin.obbevex.domain.models.region.Region
import su.ias.obbevex.R
import region.GetRegionsUseCase
import region.UpdateRegionUseCase

class CurrentRegionRequestVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val getRegionsUseCase: GetRegionsUseCase,
    private val getInstallationInfoUseCase: InstallationInitializer,
    private val installationInfoUseCase: InstallationInfoSaver,
    private val updateRegionUseCase: UpdateRegionUseCase
) : ViewModel() {

    /**
     * LOADING_REGION covers the location and region lookup, LOADING_UPDATE covers the
     * update-and-save chain, and STOP_LOADING marks a finished step.
     */
    enum class LoadingState {
        LOADING_REGION,
        LOADING_UPDATE,
        STOP_LOADING
    }

    @Parcelize
    class Args(
        val requestKey: String
    ) : Parcelable

    companion object {
        fun newInstance(
            args: Args
        ) = CurrentRegionRequestFragment().also {
            // The bundle key "args" is the same key that the args property reads back from the
            // SavedStateHandle.
            it.arguments = bundleOf("args" to args)
        }
    }

    val args = handle.getOrThrow<Args>("args")

    private var locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    private val loadingState = MutableLiveData<LoadingState>()
    val loadingStateLive: LiveData<LoadingState> = loadingState

    private val regionSaved = MutableLiveData<Event<Unit>>()
    val regionSavedLive: LiveData<Event<Unit>> = regionSaved

    private val regionsError = MutableLiveData<Event<Unit>>()
    val regionsErrorLive: LiveData<Event<Unit>> = regionsError

    private val selectedRegion = MutableLiveData<Region>()
    val selectedRegionLive: LiveData<Region> = selectedRegion

    private val errorMessage = MutableLiveData<Event<MessagePopup.Args>>()
    val errorMessageLive: LiveData<Event<MessagePopup.Args>> = errorMessage

    fun loadCurrentRegion() {
        loadingState.value = LoadingState.LOADING_REGION
        locationClient.lastLocation.addOnSuccessListener {
            // A successful task can still deliver a null location, for example when no fix is
            // cached, so that case is reported as a regions error.
            if (it == null) {
                regionsError.postUnit()
            } else {
                loadNearestRegion(it)
            }
        }.addOnFailureListener { regionsError.postUnit() }
    }

    private fun loadNearestRegion(location: Location) {
        viewModelScope.launch {
            try {
                // A null result and a thrown exception both end in the same regionsError event.
                val regions = getRegionsUseCase()
                if (regions == null) {
                    regionsError.postUnit()
                } else {
                    selectNearestRegion(location, regions)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                regionsError.postUnit()
            }
        }
    }

    // Picks the region whose coordinates are closest to the given location
    private fun selectNearestRegion(location: Location, regions: List<Region>) {
        var nearestRegion: Region? = null
        var minDist = Double.MAX_VALUE
        regions.forEach {
            val latDiff = it.lat - location.latitude
            val lonDiff = it.lon - location.longitude
            // The distance is Euclidean in degrees and ignores the earth's curvature. A region 3
            // degrees north and 4 degrees east of the device gives sqrt(9 + 16) = 5. Because the
            // comparison is strict, the earliest region wins a tie.
            val dist = (latDiff * latDiff + lonDiff * lonDiff).pow(0.5)
            if (dist < minDist) {
                nearestRegion = it
                minDist = dist
            }
        }
        loadingState.value = LoadingState.STOP_LOADING
        // An empty region list leaves nearestRegion null, so the result is a regions error.
        if (nearestRegion == null) {
            regionsError.postUnit()
        } else {
            // The non-null assertion is needed because nearestRegion is a local var changed inside
            // the forEach lambda, which prevents a smart cast.
            selectedRegion.value = nearestRegion!!
        }
    }

    private fun handleInstallationInfo(installationInfo: InstallationInfo?) {
        if (installationInfo == null) {
            // With no installation info there is nothing to store, so the save counts as done.
            regionSaved.postUnit()
        } else {
            viewModelScope.launch {
                try {
                    installationInfoUseCase.saveInfo(installationInfo)
                    regionSaved.postUnit()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed save only ends the loading state; no regionSaved event is posted.
                    loadingState.value = LoadingState.STOP_LOADING
                }
            }
        }
    }

    fun updateRegion(region: Region) {
        loadingState.value = LoadingState.LOADING_UPDATE
        viewModelScope.launch {
            try {
                updateRegionUseCase(region)
                // loadInstallationInfo launches its own coroutine, so its failures are handled
                // there. This catch only sees failures from updateRegionUseCase.
                loadInstallationInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                loadingState.value = LoadingState.STOP_LOADING
                // Uses the generic error string when the exception has no message.
                val message = e.message ?: application.getString(R.string.error)
                errorMessage.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        message,
                        null
                    )
                )
            }
        }
    }

    private fun loadInstallationInfo() {
        viewModelScope.launch {
            try {
                // The prepared result is cast to a nullable InstallationInfo. A result of another
                // type throws ClassCastException, which the catch below turns into STOP_LOADING.
                handleInstallationInfo(getInstallationInfoUseCase.prepare() as InstallationInfo?)
            } catch (e: Exception) {
                e.printStackTrace()
                loadingState.value = LoadingState.STOP_LOADING
            }
        }
    }
}
