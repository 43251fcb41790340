/*
 * Keeps the two subscription flags and turns each requested change into a repository call run in
 * viewModelScope. The flags start from the values in the arguments' UserInfo.Set1, which are read
 * from the saved state under "args". Both setters go through update, which skips unchanged values
 * and shows the loader around the request. On failure, update restores the switch and posts either
 * a logout event or a popup message, and the fragment observes both.
 */
package ru.eltalin.obbevex.presentation.main.profile.newsletter

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.UnauthorizedException
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import popup.MessagePopup
import repository.UserDataRepository
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import su.ias.obbevex.R

/**
 * The user's newsletter subscriptions, by e-mail and by SMS. A refused session sends the caller's
 * request key back, so the profile logs the user out.
 */
class NewsletterVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    @Parcelize
    class Args(val requestKey: String, val userInfo: UserInfo.Set1) : Parcelable

    val args: Args = handle.getOrThrow("args")

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val emailState = MutableLiveData(args.userInfo.isSubscribeEmail)
    val emailSubscribed: LiveData<Boolean> = emailState

    private val phoneState = MutableLiveData(args.userInfo.isSubscribePhone)
    val phoneSubscribed: LiveData<Boolean> = phoneState

    private val messageEvent = MutableLiveData<Event<MessagePopup.Args>>()
    val message: LiveData<Event<MessagePopup.Args>> = messageEvent

    private val logoutEvent = MutableLiveData<Event<Unit>>()
    val logout: LiveData<Event<Unit>> = logoutEvent

    fun setEmailSubscribed(subscribed: Boolean) {
        update(emailState, subscribed) {
            if (subscribed) userDataRepository.subscribeEmail() else userDataRepository.unsubscribeEmail()
        }
    }

    fun setPhoneSubscribed(subscribed: Boolean) {
        update(phoneState, subscribed) {
            if (subscribed) userDataRepository.subscribePhone() else userDataRepository.unsubscribePhone()
        }
    }

    /** On failure the switch goes back to the state the server still has. */
    private fun update(state: MutableLiveData<Boolean>, subscribed: Boolean, request: suspend () -> Unit) {
        // The early return keeps a value the state already holds from reaching the server. It also
        // absorbs the echo that comes when the fragment applies an observed value to the switch.
        if (state.value == subscribed) return
        viewModelScope.launch {
            loadingState.value = true
            try {
                request()
                // The state changes only after the request returns. While the request runs, the
                // LiveData still holds the old value, although the switch already shows the new
                // one.
                state.value = subscribed
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
                // update only gets here when the state differed, so !subscribed is the value held
                // before. Example: the state is false, the user turns the switch on, the request
                // is refused, the state is set back to false and the switch follows.
                state.value = !subscribed
                // There is no popup on this path; the logout event alone tells the fragment to
                // leave.
                logoutEvent.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                state.value = !subscribed
                // The exception's own message is shown when it has one; otherwise the generic
                // error string is used.
                messageEvent.postEvent(
                    MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null)
                )
            }
            // This is reached after success and after both caught failures, so the loader is
            // hidden whenever the request ends with an Exception or no error.
            loadingState.value = false
        }
    }
}
