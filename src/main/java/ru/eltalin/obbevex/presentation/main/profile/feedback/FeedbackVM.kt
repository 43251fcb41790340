/*
 * Backs a feedback form screen. It loads the message channels for the feedback form, collects the
 * user's input into one shared SendFormRequest, and keeps the picked images and files in separate
 * lists. Submission runs as a chain: uploadImagesAndFiles uploads images and stores their ids,
 * uploadFilesAndSend appends uploaded file ids, and sendForm posts the request. Each step that
 * finishes normally hands the loading flag to the next step. The screen observes LiveData for
 * loading, errors, popups, closing, region, selected channel, attachments and submit enablement,
 * and picker results arrive through onResult.
 */
package ru.eltalin.obbevex.presentation.main.profile.feedback

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiException
import app.error.UnauthorizedException
import app.feedback.FeedbackKind
import app.feedback.MessageKind
import app.forms.LoadFormUseCase
import app.forms.SendFormUseCase
import app.livedata.Event
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import permission.PermissionStateProvider
import popup.MessagePopup
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.form.FormExt
import ru.eltalin.obbevex.domain.models.form.FormParamResponse
import ru.eltalin.obbevex.domain.models.form.SendFormRequest
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.domain.models.region.Region
import ru.eltalin.obbevex.domain.models.upload_file.UploadFile
import su.ias.obbevex.R
import ui.fragment.FragmentResultListener
import upload.UploadFilesUseCase
import upload.UploadImagesUseCase
import java.net.ConnectException
import java.net.UnknownHostException

class FeedbackVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val permissionStateProvider: PermissionStateProvider,
    private val regionRepository: RegionRepository,
    private val formParamsUseCase: LoadFormUseCase,
    private val sendFormUseCase: SendFormUseCase,
    private val uploadFilesUseCase: UploadFilesUseCase,
    private val uploadImagesUseCase: UploadImagesUseCase,
) : ViewModel(), FragmentResultListener {
    /**
     * onResult switches on these keys. Each key's name is also the Bundle key that the matching
     * handler reads the picked value from.
     */
    enum class PickRequestKey {
        PICK_REGIONS,
        PICK_CHANNEL
    }

    @Parcelize
    class Args(val userInfo: UserInfo.Set1?) : Parcelable

    val args = handle.getOrThrow<Args>("args")

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val formErrorEvent = MutableLiveData<Event<Unit>>()
    val formErrorEvents: LiveData<Event<Unit>> = formErrorEvent

    private val message = MutableLiveData<Event<MessagePopup.Args>>()
    val messages: LiveData<Event<MessagePopup.Args>> = message

    private val closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvents: LiveData<Event<Unit>> = closeEvent

    private val region = MutableLiveData<Region?>()
    val regionLive: LiveData<Region?> = region

    /**
     * Holds the channels from the last successful loadFormParams. It is cleared at the start of
     * each load, so a reload replaces the channels instead of duplicating them. It is also handed
     * to the channel picker.
     */
    private val formExts = mutableListOf<FormExt>()

    private val selectedChannel = MutableLiveData<FormExt?>()
    val selectedChannelLive: LiveData<FormExt?> = selectedChannel

    private val channelPickerEvent = MutableLiveData<Event<FeedbackChannelsVM.Args>>()
    val channelPickerEvents: LiveData<Event<FeedbackChannelsVM.Args>> = channelPickerEvent

    /**
     * Holds every picked Uri, images and files mixed in the order added, for display. images and
     * files hold the same Uris split by kind, so each kind goes to its own upload use case.
     */
    private val attachments = MutableLiveData<List<Uri>>()
    val attachmentsLive: LiveData<List<Uri>> = attachments
    private val images = mutableListOf<Uri>()
    private val files = mutableListOf<Uri>()

    private val canSubmit = MutableLiveData<Boolean>()
    val canSubmitLive: LiveData<Boolean> = canSubmit

    /**
     * One request object is shared by all setters and the upload chain. Its fields persist after a
     * failed submission, so a retry resends the same input.
     */
    private val request = SendFormRequest()

    /**
     * Channels come from the TYPE_MESSAGE property's enumExt. If that property or its enumExt is
     * absent, formExts stays empty and the picker shows nothing.
     */
    fun loadFormParams() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                formExts.clear()

                val form = formParamsUseCase.loadForm(FeedbackKind.FEEDBACK) as FormParamResponse
                val langMap =
                    form.properties?.get(MessageKind.TYPE_MESSAGE.name)
                // Set only after loadForm returns, so a failed load leaves formCode unchanged.
                request.formCode = FeedbackKind.FEEDBACK.name
                formExts.addAll(langMap?.enumExt ?: emptyList())
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                formErrorEvent.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                formErrorEvent.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Each catch branch swallows its exception, so this line runs after success and after
            // any caught failure alike.
            loadingState.value = false
        }
    }

    /**
     * Posts a success popup and then closeEvent. Network failures post formErrorEvent instead of a
     * popup. Other failures show the exception message, or the generic error string when the
     * message is null.
     */
    private fun sendForm() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                sendFormUseCase.sendForm(request)

                message.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.SUCCESS,
                        application.getString(R.string.feedback_success),
                        null,
                    ),
                )
                closeEvent.postUnit()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
                message.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null,
                    ),
                )
            } catch (e: ApiException) {
                e.printStackTrace()
                message.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null,
                    ),
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                formErrorEvent.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                formErrorEvent.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                message.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null,
                    ),
                )
            }
            loadingState.value = false
        }
    }

    /**
     * With no files this calls sendForm directly, and sendForm manages the loading flag itself.
     */
    private fun uploadFilesAndSend() {
        if (files.isEmpty()) sendForm()
        else {
            viewModelScope.launch {
                loadingState.value = true
                try {
                    // Entries with null or blank ids are dropped. For example, uploads returning
                    // ids "a", "" and null add only "a".
                    val uploadedFiles = (uploadFilesUseCase.uploadFiles(files) as List<UploadFile>?).orEmpty().mapNotNull {
                        if (it.id.isNullOrBlank()) null else it.id
                    }

                    // Appends to whatever uploadImagesAndFiles left in request.attachments, so
                    // image ids come before file ids.
                    val fileIds = (request.attachments?.toMutableList() ?: mutableListOf())
                    fileIds.addAll(uploadedFiles)
                    request.attachments = fileIds

                    // on success the loading state is handed over to sendForm()
                    sendForm()
                } catch (e: Exception) {
                    e.printStackTrace()
                    message.postEvent(
                        MessagePopup.Args(
                            MessagePopup.Action.ERROR,
                            e.message ?: application.getString(R.string.error),
                            null,
                        ),
                    )
                    // The flag is cleared here only on failure, because the success path passes it
                    // on to sendForm.
                    loadingState.value = false
                }
            }
        }
    }

    /**
     * Entry point for submitting. When there are no images, attachments is reset to an empty list
     * first, so ids from an earlier attempt are not sent again.
     */
    fun uploadImagesAndFiles() {
        if (images.isEmpty()) {
            request.attachments = emptyList()
            uploadFilesAndSend()
        } else {
            viewModelScope.launch {
                loadingState.value = true
                try {
                    val uploadedImages = uploadImagesUseCase.uploadImages(images).orEmpty()
                        .mapNotNull { if (it.id.isNullOrBlank()) null else it.id }
                    // Image ids replace request.attachments here rather than being appended;
                    // uploadFilesAndSend then appends file ids after them, so a retry starts the
                    // list over from the images.
                    request.attachments = uploadedImages

                    // on success the loading state is handed over to uploadFilesAndSend()
                    uploadFilesAndSend()
                } catch (e: Exception) {
                    e.printStackTrace()
                    message.postEvent(
                        MessagePopup.Args(
                            MessagePopup.Action.ERROR,
                            e.message ?: application.getString(R.string.error),
                            null,
                        ),
                    )
                    // Cleared only on failure, since a normal run leaves the flag to
                    // uploadFilesAndSend.
                    loadingState.value = false
                }
            }
        }
    }

    /**
     * Reads the repository synchronously on the calling thread and sets the value directly.
     */
    fun loadRegion() {
        region.value = regionRepository.getRegion()
    }

    fun hasPermission(permission: String): Boolean = permissionStateProvider.hasPermission(permission)

    fun setAuthorName(authorName: String) {
        request.name = authorName
        updateCanSubmit()
    }

    fun setEmail(email: String) {
        request.email = email
        updateCanSubmit()
    }

    fun setMessageText(message: String) {
        request.text = message
        updateCanSubmit()
    }

    fun setPhone(phone: String) {
        request.phone = phone
        updateCanSubmit()
    }

    /**
     * city is one of the fields updateCanSubmit checks. This setter does not call it, so canSubmit
     * reflects a new city only after the next setter that does.
     */
    fun setRegionName(regionName: String) {
        request.city = regionName
    }

    /**
     * Passing null does nothing. A new list is built and assigned so observers receive a fresh
     * List instance rather than a mutated one.
     */
    fun addFile(path: Uri?) {
        if (path == null) return
        if (checkFileSize(path)) {
            files.add(path)
            val list = mutableListOf<Uri>()
            attachments.value?.let { list.addAll(it) }
            list.add(path)
            attachments.value = list
        }
    }

    /**
     * Same flow as addFile, except the Uri is added to images. A rejected Uri is added to neither
     * list.
     */
    fun addImage(path: Uri) {
        if (checkFileSize(path)) {
            images.add(path)
            val list = mutableListOf<Uri>()
            attachments.value?.let { list.addAll(it) }
            list.add(path)
            attachments.value = list
        }
    }

    /**
     * Reads the SIZE column from the first row of a content resolver query. A null cursor, an
     * empty cursor or a null size all count as invalid. Every invalid case posts the attachment
     * size error popup and returns false.
     */
    private fun checkFileSize(path: Uri): Boolean {
        val isValid = application.contentResolver.query(path, null, null, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // The size is read as a string and parsed to Long, then compared strictly
                    // against the limit.
                    !cursor.isNull(index) && cursor.getString(index).toLong() < MAX_ATTACHMENT_SIZE
                } else {
                    false
                }
            } ?: false
        if (!isValid) {
            message.postEvent(
                MessagePopup.Args(
                    MessagePopup.Action.ERROR,
                    application.getString(R.string.error_attachment_size),
                    null,
                ),
            )
            return false
        }
        return true
    }

    /**
     * The Uri is removed from whichever kind list holds it, compared with Uri equality. The
     * displayed list is rebuilt without it, or set to empty if it was never set.
     */
    fun removeAttachment(path: Uri) {
        images.removeIf { it == path }
        files.removeIf { it == path }
        attachments.value = attachments.value?.filter { it != path } ?: listOf()
    }

    /**
     * Passes the current channel list together with the channel whose params id matches
     * request.typeMessage. That channel is null when nothing has been chosen yet.
     */
    fun openChannelPicker() {
        channelPickerEvent.postEvent(
            FeedbackChannelsVM.Args(
                "PICK_CHANNEL",
                formExts,
                findSelectedFormExt(),
            ),
        )
    }

    /**
     * Keys that are not PickRequestKey values fall through the when and are ignored.
     */
    override fun onResult(requestKey: Any, result: Bundle) {
        when (requestKey) {
            PickRequestKey.PICK_REGIONS -> onRegionPicked(result)
            PickRequestKey.PICK_CHANNEL -> onChannelPicked(result)
        }
    }

    /**
     * Stores the channel's params id as typeMessage, which updateCanSubmit requires to be
     * non-blank. A missing or wrongly typed bundle entry is caught and logged, and the current
     * selection is left unchanged.
     */
    private fun onChannelPicked(bundle: Bundle) {
        try {
            val data = bundle["PICK_CHANNEL"] as FormExt
            request.typeMessage = data.params?.id
            selectedChannel.value = data
            updateCanSubmit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun findSelectedFormExt(): FormExt? {
        return formExts.find { it.params?.id == request.typeMessage }
    }

    /**
     * Updates only the region LiveData, not request.city. There is no try block here, so a missing
     * or wrongly typed entry makes the cast throw to the caller.
     */
    private fun onRegionPicked(bundle: Bundle) {
        val data = bundle["PICK_REGIONS"] as Region
        region.value = data
    }

    /**
     * Submission is enabled only when all six fields are non-null and non-blank. For example, a
     * phone of " " keeps canSubmit false.
     */
    private fun updateCanSubmit() {
        val fields = listOf(
            request.name,
            request.email,
            request.text,
            request.phone,
            request.city,
            request.typeMessage,
        )
        val canSubmitValue = fields.all { !it.isNullOrBlank() }
        canSubmit.value = canSubmitValue
    }

    /**
     * With the strict less-than check in checkFileSize, a 16_777_215 byte file passes and a
     * 16_777_216 byte file is rejected.
     */
    companion object {
        // 16 MiB
        private const val MAX_ATTACHMENT_SIZE = 16_777_216L
    }
}
