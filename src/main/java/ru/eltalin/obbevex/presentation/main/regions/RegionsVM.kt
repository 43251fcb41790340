/*
 * ViewModel for a region picker: it loads the region list, sends the chosen region to the server,
 * then fetches installation info and saves it. A choice goes from selectRegion to
 * updateRegionUseCase, then loadInstallationInfo, then setInstallationInfo, and ends in infoEvent.
 * Each outcome is posted as a one-shot Event: network exceptions go to updateFailedData, other
 * failures to infoFailedData or to an error popup in selected. The loading flag is set true when
 * work starts and cleared on every path.
 */
package ru.eltalin.obbevex.presentation.main.regions

import android.app.Application
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.BasketSync
import app.installation.InstallationInfoSaver
import app.installation.InstallationInitializer
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import popup.MessagePopup
import region.GetRegionsUseCase
import region.UpdateRegionUseCase
import repository.BasketRepository
import ru.eltalin.obbevex.domain.models.installation_info.InstallationInfo
import ru.eltalin.obbevex.domain.models.region.Region
import su.ias.obbevex.R

class RegionsVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val basketRepository: BasketRepository,
    private val clearBasketUseCase: BasketSync,
    private val getRegionsUseCase: GetRegionsUseCase,
    private val getInstallationInfoUseCase: InstallationInitializer,
    private val installationInfoUseCase: InstallationInfoSaver,
    private val updateRegionUseCase: UpdateRegionUseCase
) : ViewModel() {
    /**
     * The key must match the one newInstance writes into the fragment arguments.
     */
    val args = handle.getOrThrow<Args>("args")

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val updateFailed = MutableLiveData<Event<Unit>>()
    val updateFailedData: LiveData<Event<Unit>> = updateFailed

    private val infoFailed = MutableLiveData<Event<Unit>>()
    val infoFailedData: LiveData<Event<Unit>> = infoFailed

    private val infoEvent = MutableLiveData<Event<Unit>>()
    val infoEventData: LiveData<Event<Unit>> = infoEvent

    private val regionsState = MutableLiveData<List<Region>>()
    val regions: LiveData<List<Region>> = regionsState

    private val selectedState = MutableLiveData<Event<MessagePopup.Args>>()
    val selected: LiveData<Event<MessagePopup.Args>> = selectedState

    private fun loadInstallationInfo(){
        viewModelScope.launch {
            try {
                // A null result is not treated as a failure; setInstallationInfo then posts
                // infoEvent without saving anything.
                val info = getInstallationInfoUseCase.prepare() as InstallationInfo?
                setInstallationInfo(info)
            } catch (e: Exception) {
                e.printStackTrace()
                loadingState.value = false
                infoFailed.postUnit()
            }
        }
    }

    fun loadRegions(){
        viewModelScope.launch {
            loadingState.value = true

            try {
                // A null result becomes an empty list, so observers always get a list rather than
                // keeping a stale one.
                val regions = getRegionsUseCase.invoke() ?: listOf()
                regionsState.value = regions

            }  catch (e: UnknownHostException) {
                e.printStackTrace()
                updateFailed.postUnit()
            }  catch (e: ConnectException) {
                e.printStackTrace()
                updateFailed.postUnit()
            } catch (e: IOException) {
                e.printStackTrace()
                updateFailed.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                selectedState.postEvent(
                    MessagePopup.Args(
                    MessagePopup.Action.ERROR,
                    e.message ?: application.getString(R.string.error),
                    null,
                ))
            }

            // Every exception is caught above, so this line runs on both success and failure.
            loadingState.value = false
        }
    }

    private fun setInstallationInfo(installationInfo: InstallationInfo?){
        // A null info finishes the flow at once, with no save.
        if (installationInfo == null) infoEvent.postUnit()
        else viewModelScope.launch {
            try {
                installationInfoUseCase.saveInfo(installationInfo)
                infoEvent.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                infoFailed.postUnit()
            }
        }

        // This runs right after the save coroutine is launched, so loading turns false before
        // saveInfo finishes.
        loadingState.value = false
    }

     fun selectRegion(region: Region){
        viewModelScope.launch {

            try {
                loadingState.value = true
                updateRegionUseCase.invoke(region)
                // loadInstallationInfo starts its own coroutine, so its failures are not caught
                // here; it reports them through infoFailed itself.
                loadInstallationInfo()

            } catch (e: UnknownHostException) {
                // Network failures are reported through updateFailed
                e.printStackTrace()
                loadingState.value = false
                updateFailed.postUnit()
            }  catch (e: ConnectException) {
                e.printStackTrace()
                loadingState.value = false
                updateFailed.postUnit()
            } catch (e: IOException) {
                e.printStackTrace()
                loadingState.value = false
                updateFailed.postUnit()
            } catch (e: Exception){
                e.printStackTrace()
                loadingState.value = false
                infoFailed.postUnit()
            }
        }
    }

    /**
     * Synchronous check that lets the caller choose between selectRegion and clearBasketAndSelect.
     */
    fun hasBasket(): Boolean {
        return basketRepository.hasItems()
    }

    fun clearBasketAndSelect(region: Region){
        viewModelScope.launch {
            try {
                // The region is selected only after syncBasket returns; if it throws, the
                // selection is skipped and no event is posted.
                clearBasketUseCase.syncBasket()
                selectRegion(region )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Parcelable so the args can travel in the fragment Bundle and be read back through
     * SavedStateHandle.
     */
    @Parcelize
    class Args(
        val region: Region?,
        val label: String?,
        val note: String?,
    ): Parcelable

    companion object {

        /**
         * Stores args under "args", the key that the ViewModel reads from SavedStateHandle.
         */
        fun newInstance(args: Args): RegionsFragment {
            val fragment = RegionsFragment()
            fragment.arguments = bundleOf("args" to args)
            return fragment
        }
    }
}
