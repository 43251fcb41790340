/*
 * Runs the phone-code sign-in screen: it requests a code, shows a countdown, checks and submits
 * the code the user enters, and reports the result through LiveData. A Handler on the main looper
 * drives the countdown, while the network calls run as coroutines in viewModelScope. Each call
 * sets the loading flag around its request and sends failures to the message event as error
 * popups. The screen args come from the SavedStateHandle under the same key that newInstance
 * writes.
 */
package ru.eltalin.obbevex.presentation.auth.send_code

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authorization.AuthorizationInteractor
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import su.ias.obbevex.R

class SendCodeVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val signInUseCase: AuthorizationInteractor,
) : ViewModel() {

    @Parcelize
    class Args(
        val phone: String,
    ) : Parcelable

    /**
     * The key "args" matches SendCodeVM::args.name, which newInstance uses to store the fragment
     * arguments.
     */
    val args: Args = handle.getOrThrow("args")

    private var handler: Handler? = null
    private var timerRunnable: Runnable? = null
    /**
     * Holds the remaining seconds while a countdown runs; startTimer resets it to 36.
     */
    private var secondsLeft = 0

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableCodeError = MutableLiveData<String?>()
    val codeError: LiveData<String?> = mutableCodeError

    private val mutableTimerText = MutableLiveData<String?>()
    val timerText: LiveData<String?> = mutableTimerText

    private val mutableUserInfo = MutableLiveData<UserInfo.Set2?>()
    val userInfo: LiveData<UserInfo.Set2?> = mutableUserInfo

    private val mutableMessage = MutableLiveData<Event<MessagePopup.Args>>()
    val message: LiveData<Event<MessagePopup.Args>> = mutableMessage

    fun clearCodeError() {
        mutableCodeError.value = null
    }

    fun cancelTimer() {
        stopTimer()
    }

    /**
     * The user's first name fills the placeholder in the user_come_back string, and the welcome is
     * sent as a success popup.
     */
    fun showWelcome(userInfo: UserInfo.Set2) {
        mutableMessage.postEvent(
            MessagePopup.Args(
                action = MessagePopup.Action.SUCCESS,
                title = String.format(application.getString(R.string.user_come_back), userInfo.firstName),
                null,
            )
        )
    }

    /**
     * Stops any earlier countdown first, so the runnable is never posted twice.
     */
    fun startTimer() {
        stopTimer()
        secondsLeft = 36
        timerRunnable = object : Runnable {
            override fun run() {
                // Trace from 36: the first run shows "00:35", and each later run one second apart
                // shows one second less. At 1 the else branch clears the text, so "00:01" is the
                // last value shown.
                if (secondsLeft > 1) {
                    secondsLeft--
                    val minutes = secondsLeft / 60
                    val seconds = secondsLeft % 60
                    mutableTimerText.value = "%02d:%02d".format(minutes, seconds)
                    handler?.postDelayed(this, 1_000L)
                } else {
                    mutableTimerText.value = null
                    handler?.removeCallbacks(timerRunnable!!)
                }
            }
        }
        // The main looper is used because the runnable sets LiveData.value, which must happen on
        // the main thread.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(timerRunnable!!, 0)
    }

    /**
     * Only removes the pending callback; timerText keeps its last value.
     */
    fun stopTimer() {
        timerRunnable?.let {
            handler?.removeCallbacks(it)
        }
    }

    fun signIn(phone: String, code: String?) {
        if (code.isNullOrBlank()) {
            // An empty string rather than null marks the field as invalid without error text;
            // clearCodeError sets it back to null.
            mutableCodeError.value = ""

            mutableMessage.postEvent(
                MessagePopup.Args(
                    action = MessagePopup.Action.ERROR,
                    title = application.getString(R.string.error_required),
                    null,
                )
            )
            return
        }

        // Runs only when the code is not blank. Loading is set before and after the try, so it
        // returns to false on both success and failure.
        viewModelScope.launch {
            mutableLoading.value = true

            try {
                val userInfo = signInUseCase.authorizeByPhone(phone, code)
                mutableUserInfo.value = userInfo
            } catch (e: Exception) {
                e.printStackTrace()

                mutableMessage.postEvent(
                    MessagePopup.Args(
                        action = MessagePopup.Action.ERROR,
                        title = e.message ?: application.getString(R.string.error),
                        null,
                    )
                )
            }

            mutableLoading.value = false
        }
    }

    fun sendCode(phone: String) {
        viewModelScope.launch {
            // The countdown starts before the request, so it runs even when the request fails.
            startTimer()

            mutableLoading.value = true

            try {
                signInUseCase.requestPhoneCode(phone)
            } catch (e: Exception) {
                e.printStackTrace()

                mutableMessage.postEvent(
                    MessagePopup.Args(
                        action = MessagePopup.Action.ERROR,
                        title = e.message ?: application.getString(R.string.error),
                        null,
                    )
                )
            }

            mutableLoading.value = false
        }
    }

    companion object {
        fun newInstance(
            args: Args,
        ): Fragment = SendCodeFragment()
            .apply {
                arguments = bundleOf(
                    SendCodeVM::args.name to args,
                )
            }
    }
}
