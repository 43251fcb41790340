/*
 * Drives the profile edit screen: it checks and saves the user's personal data, picks a birthdate,
 * removes or picks addresses, and replaces the avatar from a chosen image. Each edit is written
 * into the UserInfo held in args, and that same object is sent to EditUserInfoUseCase. Results
 * reach the view through LiveData pairs of a private mutable field and a public read-only getter.
 * Lasting state uses plain values, and one-shot signals and popups use Event wrappers. Each
 * network call runs in viewModelScope and raises loading for its duration; the avatar chain lowers
 * loading only at its final step.
 */
package ru.eltalin.obbevex.presentation.main.profile.profile_edit

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authorization.EditUserInfoUseCase
import app.authorization.invoke
import app.format.formatEpochMillis
import app.format.toEpochMillis
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import mbstatus.MbStatusUseCase
import app.error.UnauthorizedException
import addresses.DeleteUserAddressUseCase
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.domain.models.upload_file.UploadFile
import su.ias.obbevex.R
import ui.fragment.FragmentResultListener
import upload.DeleteFilesUseCase
import java.time.LocalDate
import permission.PermissionStateProvider

class ProfileEditVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val permissionStateProvider: PermissionStateProvider,
    private val deleteUserAddressUseCase: DeleteUserAddressUseCase,
    private val editUserInfoUseCase: EditUserInfoUseCase,
    private val mbStatusUseCase: MbStatusUseCase,
    private val uploadImagesUseCase: DeleteFilesUseCase
): ViewModel(), FragmentResultListener {

    /**
     * Read once at construction; every method below reads and changes the userInfo inside this
     * same args object.
     */
    val args = handle.getOrThrow<ProfileEditArgs>("args")

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    /**
     * Error fields use a non-null value to mark a field as invalid, and the clear* methods set
     * them back to null.
     */
    private val mutableNameError = MutableLiveData<String?>()
    val nameError: LiveData<String?> get() = mutableNameError

    private val mutableFirstNameError = MutableLiveData<String?>()
    val firstNameError: LiveData<String?> get() = mutableFirstNameError

    private val mutableBirthdateError = MutableLiveData<String?>()
    val birthdateError: LiveData<String?> get() = mutableBirthdateError

    private val mutableEmailError = MutableLiveData<String?>()
    val emailError: LiveData<String?> get() = mutableEmailError

    private val mutableAddressError = MutableLiveData<String?>()
    val addressError: LiveData<String?> get() = mutableAddressError

    private val mutableMbStatus = MutableLiveData<Boolean>()
    val mbStatus: LiveData<Boolean> get() = mutableMbStatus

    private val mutableDatePickerRequest = MutableLiveData<DateArgs>()
    val datePickerRequest: LiveData<DateArgs> get() = mutableDatePickerRequest

    /**
     * One-shot signals that carry no data; the view reads the new birthdate or user info from
     * args.userInfo.
     */
    private val mutableBirthdate = MutableLiveData<Event<Unit>>()
    val birthdate: LiveData<Event<Unit>> get() = mutableBirthdate

    private val mutableUserInfoRefresh = MutableLiveData<Event<Unit>>()
    val userInfoRefresh: LiveData<Event<Unit>> get() = mutableUserInfoRefresh

    private val mutableAddress = MutableLiveData<List<UserAddress>?>()
    val address: LiveData<List<UserAddress>?> get() = mutableAddress

    private val mutableLastAddressEvent = MutableLiveData<Event<Unit>>()
    val lastAddressEvent: LiveData<Event<Unit>> get() = mutableLastAddressEvent

    private val mutableMessage = MutableLiveData<Event<MessagePopup.Args>>()
    val message: LiveData<Event<MessagePopup.Args>> get() = mutableMessage

    /**
     * An UnauthorizedException is only logged and leaves mbStatus unchanged, while any other
     * failure sets mbStatus to false.
     */
    fun loadMbStatus() {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                mutableMbStatus.value = mbStatusUseCase.loadForRegion()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                mutableMbStatus.value = false
            }
            mutableLoading.value = false
        }
    }

    fun saveProfile(
        lastName: String?, firstName: String?, patronymic: String?, phone: String?, email: String?,
        birthday: String?, isAcceptLp: Boolean
    ) {
        // Every check runs before the early return, so all invalid fields are flagged at once and
        // only one popup is shown.
        var hasError = false

        // A blank last name sets firstNameError, and a blank first name sets nameError.
        if (lastName.isNullOrBlank()) {
            mutableFirstNameError.value = ""
            hasError = true
        }

        if (firstName.isNullOrBlank()) {
            mutableNameError.value = ""
            hasError = true
        }

        // The email must be non-blank and fully match Patterns.EMAIL_ADDRESS. For example, "a@b"
        // is rejected because it lacks a dot-separated domain.
        if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mutableEmailError.value = ""
            hasError = true
        }

        if (hasError) {
            mutableMessage.postEvent(MessagePopup.Args(
                MessagePopup.Action.ERROR,
                application.getString(R.string.error_required), null))
            return
        }

        // Fields are written into args.userInfo only after validation passes, so a rejected form
        // leaves the stored profile untouched.
        args.userInfo.lastName = lastName
        args.userInfo.firstName = firstName
        args.userInfo.patronymic = patronymic
        args.userInfo.phone = phone
        args.userInfo.email = email
        args.userInfo.birthday = birthday
        args.userInfo.isAcceptLp = isAcceptLp

        viewModelScope.launch {
            mutableLoading.value = true
            try {
                // On success, the popup and lastAddressEvent are posted. An UnauthorizedException
                // is logged with no popup, and any other error shows its own message or the
                // generic error text.
                editUserInfoUseCase(args.userInfo)
                mutableMessage.postEvent(MessagePopup.Args(
                    MessagePopup.Action.SUCCESS,
                    application.getString(R.string.fragment_profile_edit_success), null))
                mutableLastAddressEvent.postUnit()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                val message = e.message ?: application.getString(R.string.error)
                mutableMessage.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
            mutableLoading.value = false
        }
    }

    fun clearNameError() { mutableNameError.value = null }

    fun clearFirstNameError() { mutableFirstNameError.value = null }

    fun clearBirthdateError() { mutableBirthdateError.value = null }

    fun clearEmailError() { mutableEmailError.value = null }

    fun clearAddressError() { mutableAddressError.value = null }

    fun pickBirthdate() {
        // Today's date, as epoch millis, is passed as the picker's starting value, tagged
        // PICK_BIRTHDATE.
        val now = LocalDate.now().toEpochMillis()
        mutableDatePickerRequest.value = DateArgs(now, RequestKey.PICK_BIRTHDATE)
    }

    fun onBirthdatePicked(dateArgs: DateArgs) {
        // The picked millis are formatted into a string and stored directly, with no validation,
        // before the view is signalled.
        args.userInfo.birthday = dateArgs.millis.formatEpochMillis()
        mutableBirthdate.postUnit()
    }

    fun deleteAddress(userAddress: UserAddress) {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                // The address list is replaced by the list returned after deletion. It is not
                // changed locally, so it stays as it was if the call fails.
                mutableAddress.value = deleteUserAddressUseCase(userAddress).address
                mutableMessage.postEvent(MessagePopup.Args(
                    MessagePopup.Action.SUCCESS,
                    application.getString(R.string.fragment_profile_edit_delete_address_success), null))
            } catch (e: Exception) {
                e.printStackTrace()
                val message = e.message ?: application.getString(R.string.error)
                mutableMessage.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
            mutableLoading.value = false
        }
    }

    /**
     * A null uri gives an immediate error popup and never raises loading.
     */
    fun uploadImage(uri: Uri?) {
        if (uri == null)
            mutableMessage.postEvent(MessagePopup.Args(
                MessagePopup.Action.ERROR, application.getString(R.string.error), null))
        else {
            viewModelScope.launch {
                mutableLoading.value = true
                try {
                    // On success, loading is not lowered here; handleUploadedImages or updateEmail
                    // lowers it later.
                    handleUploadedImages(uploadImagesUseCase.deleteFiles(listOf(uri)) as List<UploadFile>?)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val message = e.message ?: application.getString(R.string.error)
                    mutableMessage.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
                    // This catch is the only place where loading is lowered for a failed call.
                    mutableLoading.value = false
                }
            }
        }
    }

    /**
     * Only the first file in the list is inspected. An empty list or a null counts as an error.
     */
    fun handleUploadedImages(files: List<UploadFile>?) {
        if (files.isNullOrEmpty()) { // ошибка
            mutableMessage.postEvent(MessagePopup.Args(
                MessagePopup.Action.ERROR,
                application.getString(R.string.error), null))
        } else {
            val file = files.first()

            if (file.messages.isNullOrEmpty()) {
                // Returning here skips the loading reset below, because updateEmail lowers loading
                // itself once its own save finishes.
                updateEmail(file.id) // success
                return
            } else {
                // The file's messages are joined with a space after each one. For example, ["a",
                // "b"] becomes "a b " and is shown as a single error popup.
                val keks = SpannableStringBuilder()
                file.messages!!.forEach {
                    keks.append(it)
                    keks.append(" ")
                }
                val message = SpannedString(keks)
                mutableMessage.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
        }

        mutableLoading.value = false
    }

    // Stores the uploaded avatar id in the profile and saves it
    fun updateEmail(avatar: String?) {
        // A blank avatar id is treated as an error, and loading is lowered here because no save is
        // started.
        if (avatar.isNullOrBlank()) {
            mutableMessage.postEvent(MessagePopup.Args(
                MessagePopup.Action.ERROR,
                application.getString(R.string.error), null))
            mutableLoading.value = false
            return
        }

        viewModelScope.launch {
            try {
                args.userInfo.avatar = avatar
                // The id is first set locally so the request sends it. It is then replaced by the
                // avatar the server returns, and the view is told to refresh.
                args.userInfo.avatar = editUserInfoUseCase(args.userInfo).avatar
                mutableUserInfoRefresh.postUnit()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                val message = e.message ?: application.getString(R.string.error)
                mutableMessage.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }
            mutableLoading.value = false
        }
    }

    /**
     * Only PICK_ADDRESS results are handled here; results for any other key are ignored.
     */
    override fun onResult(requestKey: Any, result: Bundle) {
        when (requestKey) {
            RequestKey.PICK_ADDRESS -> onAddressPicked(result)
            else -> {}
        }
    }

    fun onAddressPicked(result: Bundle) {
        // The bundle must hold a non-null AddressResponse under the key "PICK_ADDRESS"; otherwise
        // the cast throws.
        val response = result["PICK_ADDRESS"] as AddressResponse
        mutableAddress.value = response.address
    }

    /**
     * Calls permissionStateProvider with the permission string and returns its answer.
     */
    fun hasPermission(permission: String): Boolean = permissionStateProvider(permission)

    companion object

    /**
     * Declared Parcelable so it can be carried through the SavedStateHandle. userInfo is a var and
     * is changed in place by the methods above.
     */
    @Parcelize
    class ProfileEditArgs(
        val requestKey: String,
        var userInfo: UserInfo.Set1
    ): Parcelable

    /**
     * millis holds the date as epoch millis, and requestKey tells which request the picked date
     * answers.
     */
    class DateArgs(
        var millis: Long,
        val requestKey: RequestKey
    )

    /**
     * Tags for picker requests; onResult compares the incoming requestKey against these values.
     */
    enum class RequestKey {

        PICK_BIRTHDATE,
        PICK_ADDRESS
    }
}
