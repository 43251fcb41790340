/*
 * Collects the fields of one product review into a single GalteTixRequest and sends it, optionally
 * uploading the chosen photos first. Setters write straight into that request, and the name,
 * order, rating and body setters also recompute canSubmit. uploadPhotosAndSend is the entry point
 * for submitting: it either skips to sendReview or uploads the photos, stores their URLs and then
 * calls sendReview. sendReview reports the outcome through a popup event and, on success, a done
 * event. Picker screens return their choices through onResult, which updates the region, age and
 * buy-for LiveData.
 */
package ru.eltalin.obbevex.presentation.main.products.product.review_send

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ui.fragment.FragmentResultListener
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import permission.PermissionStateProvider
import popup.MessagePopup
import repository.RegionRepository
import repository.UserDataRepository
import review.SendReviewUseCase
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.domain.models.region.Region
import ru.eltalin.obbevex.domain.models.review_send.GalteTixRequest
import su.ias.obbevex.R
import upload.UploadImagesUseCase
import user.UserUtilRepository

class GalteTixVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val permissionStateProvider: PermissionStateProvider,
    private val regionRepository: RegionRepository,
    private val userDataRepository: UserDataRepository,
    private val userUtilRepository: UserUtilRepository,
    private val sendReviewUseCase: SendReviewUseCase,
    private val uploadImagesUseCase: UploadImagesUseCase,
) : ViewModel(), FragmentResultListener {

    /**
     * Parcelable so it can be held in the SavedStateHandle that args reads from.
     */
    @Parcelize
    class GalteTixArgs(
        val productItem: ProductItem,
    ) : Parcelable

    /**
     * onResult casts its key to this enum, so a key of any other type throws. The picker result
     * bundles use these same names as string keys.
     */
    enum class RequestKey {
        PICK_REGIONS, PICK_AGES, PICK_BUY_FOR
    }

    /**
     * Throws if "args" is missing from the saved state, so the screen must always be opened with
     * GalteTixArgs.
     */
    val args: GalteTixArgs = handle.getOrThrow("args")

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val sendResultState = MutableLiveData<Event<MessagePopup.Args>>()
    val sendResult: LiveData<Event<MessagePopup.Args>> = sendResultState

    /** The stored region, null while none is chosen. */
    private val regionState = MutableLiveData<Region?>()
    val region: LiveData<Region?> = regionState

    private val birthdateState = MutableLiveData<UserInfo.Set1?>()
    val birthdate: LiveData<UserInfo.Set1?> = birthdateState

    private val photosState = MutableLiveData<List<Uri>>()
    val photos: LiveData<List<Uri>> = photosState

    private val selectedRegionState = MutableLiveData<Region>()
    val selectedRegion: LiveData<Region> = selectedRegionState

    private val selectedAgesState = MutableLiveData<String?>()
    val selectedAges: LiveData<String?> = selectedAgesState

    private val selectedBuyForState = MutableLiveData<String?>()
    val selectedBuyFor: LiveData<String?> = selectedBuyForState

    private val canSubmitState = MutableLiveData<Boolean>()
    val canSubmit: LiveData<Boolean> = canSubmitState

    private val doneState = MutableLiveData<Event<Unit>>()
    val doneEvent: LiveData<Event<Unit>> = doneState

    /**
     * This is not cached: it is fetched from the repository on every read.
     */
    val ages: List<String>
        get() = userUtilRepository.getAges()

    fun calculateAgeRange(birthdate: String?, ages: List<String>): String? =
        userUtilRepository.getAgeRange(birthdate, ages)

    /**
     * Assigns with value rather than posting, so LiveData requires this to be called on the main
     * thread.
     */
    fun loadBirthdate() {
        birthdateState.value = userDataRepository.getUserInfo()
    }

    /**
     * One request lives for the whole screen and is shared by every setter and both send paths.
     * Fields are never cleared, so a retry after a failed send resends the same values.
     */
    private val request = GalteTixRequest()

    fun setAuthorEmail(authorEmail: String) {
        request.authorEmail = authorEmail
    }

    fun setAuthorName(authorName: String) {
        request.authorName = authorName
        updateCanSubmit()
    }

    fun setAuthorOrder(authorOrder: String) {
        request.authorOrder = authorOrder
        updateCanSubmit()
    }

    fun setRating(rating: Int) {
        request.rating = rating
        updateCanSubmit()
    }

    fun setConvenience(convenience: Int) {
        request.convenience = convenience
    }

    fun setRecommended(recommended: Boolean) {
        request.recommended = recommended
    }

    fun setBody(body: String) {
        request.body = body
        updateCanSubmit()
    }

    fun setPros(pros: String) {
        request.pros = pros
    }

    fun setCons(cons: String) {
        request.cons = cons
    }

    fun selectAge(age: String) {
        request.age = age
    }

    fun setQuality(quality: Int) {
        request.quality = quality
    }

    fun setUsage(usage: String) {
        request.usage = usage
    }

    fun setAppearance(appearance: Int) {
        request.appearance = appearance
    }

    fun setRegionName(regionName: String) {
        request.regionName = regionName
    }

    /**
     * The product id is copied from args just before each send, so no setter can leave it unset.
     */
    fun sendReview() {
        request.productId = args.productItem.id

        viewModelScope.launch {
            loadingState.value = true

            try {
                sendReviewUseCase.send(request)
                sendResultState.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.SUCCESS,
                        application.getString(R.string.review_send_success),
                        null
                    )
                )
                // This is reached only when send returns normally, so the screen is closed only
                // after a success popup.
                doneState.postUnit()
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                sendResultState.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        throwable.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }

            // This runs after both the success and the error branch, so loading is cleared either
            // way.
            loadingState.value = false
        }
    }

    fun uploadPhotosAndSend() {
        val photos = this.photos.value

        // With no photos the upload step is skipped, and request.photos is set to an empty list.
        if (photos.isNullOrEmpty()) {
            request.photos = ArrayList()
            sendReview()
            return
        }

        viewModelScope.launch {
            loadingState.value = true

            try {
                // A null result becomes an empty photo list, and entries with a null or blank url
                // are dropped. For example, three uploads where one has a blank url give two URLs.
                val files = uploadImagesUseCase.upload(photos)
                val uploaded = ArrayList<String>()
                if (files != null) {
                    for (file in files) {
                        if (!file.url.isNullOrBlank()) {
                            uploaded.add(file.url!!)
                        }
                    }
                }
                request.photos = uploaded
                // sendReview() takes over the loading state from here
                sendReview()
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                sendResultState.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        throwable.message ?: application.getString(R.string.error),
                        null
                    )
                )
                // The success path does not clear loading here, because sendReview clears it after
                // sending.
                loadingState.value = false
            }
        }
    }

    /**
     * This is a synchronous read assigned on the calling thread, so it must be called on the main
     * thread.
     */
    fun loadRegion() {
        val region = regionRepository.getRegion()
        regionState.value = region
    }

    /**
     * The cast throws if the bundle has no Region under this key. Both region and selectedRegion
     * are set to the picked value.
     */
    private fun handleRegionsResult(result: Bundle) {
        val region = result.get("PICK_REGIONS") as Region
        regionState.value = region
        selectedRegionState.value = region
    }

    /**
     * A missing age stores an empty string in the request, while selectedAges becomes null.
     */
    private fun handleAgesResult(result: Bundle) {
        val age = result.getString("PICK_AGES")
        selectAge(age ?: "")
        selectedAgesState.value = age
    }

    private fun handleBuyForResult(result: Bundle) {
        val buyFor = result.getString("PICK_BUY_FOR")
        selectedBuyForState.value = buyFor
    }

    /**
     * Each picker returns under its own RequestKey, and the when covers all three constants.
     */
    override fun onResult(requestKey: Any, result: Bundle) {
        when (requestKey as RequestKey) {
            RequestKey.PICK_REGIONS -> handleRegionsResult(result)
            RequestKey.PICK_AGES -> handleAgesResult(result)
            RequestKey.PICK_BUY_FOR -> handleBuyForResult(result)
        }
    }

    /**
     * A fresh list is built so observers receive a new instance. Duplicates are kept: adding a to
     * [a] gives [a, a].
     */
    fun addPhoto(path: Uri) {
        val list = mutableListOf<Uri>().apply { photos.value?.forEach { add(it) } }
        list.add(path)
        photosState.value = list
    }

    fun removePhoto(path: Uri) {
        // Every entry equal to path is removed. If no list exists yet, the result is an empty
        // list.
        photosState.value = photos.value?.filter { it != path } ?: emptyList()
    }

    fun hasPermission(permission: String) =
        permissionStateProvider.isGranted(permission)

    /**
     * Called from the name, order, rating and body setters and when the terms box changes, so
     * other fields never change canSubmit.
     */
    fun updateCanSubmit() {
        // A null rating counts as 0 and so blocks submitting. For example, rating 3 with body
        // "Good" and a non-blank name gives true, but the same values with body "  " give false.
        val rating = request.rating ?: 0
        val body = request.body
        val authorName = request.authorName
        val ok = rating > 0 &&
            !body.isNullOrBlank() &&
            !authorName.isNullOrBlank()
        canSubmitState.value = ok
    }
}
