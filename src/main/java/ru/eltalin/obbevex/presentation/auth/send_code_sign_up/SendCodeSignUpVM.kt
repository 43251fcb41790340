/*
 * Keeps the phone number passed to the sign-up code step, read from saved state under the key
 * "args". It exposes loading, error, code-sent, popup-message and result states to the screen as
 * read-only LiveData. Each of these is backed by a private MutableLiveData that only this class
 * can set.
 */
package ru.eltalin.obbevex.presentation.auth.send_code_sign_up

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.authorization.AuthorizationInteractor
import kotlinx.parcelize.Parcelize
import app.livedata.getOrThrow
import popup.MessagePopup

class SendCodeSignUpVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val signInUseCase: AuthorizationInteractor
) : ViewModel() {

    /*args*/
    val args: PhoneArgs = handle.getOrThrow("args")

    /*loading*/
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /*error*/
    private val mutableError = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = mutableError

    /*codeSent*/
    private val mutableCodeSent = MutableLiveData<Boolean>()
    val codeSent: LiveData<Boolean> = mutableCodeSent

    private val mutableMessage = MutableLiveData<MessagePopup.Args?>()
    val message: LiveData<MessagePopup.Args?> = mutableMessage

    /*result*/
    private val mutableResult = MutableLiveData<PhoneArgs?>()
    /**
     * The result reuses PhoneArgs, the same parcelable type as the input, and is nullable so it
     * can hold no result.
     */
    val result: LiveData<PhoneArgs?> = mutableResult

    /*args*/
    @Parcelize
    class PhoneArgs(val phone: String) : Parcelable

    companion object
}
