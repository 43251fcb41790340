/*
 * Checks an invitation email, sends it through InviteUseCase and exposes the outcome as LiveData
 * for DorteVoFragment. Args holds the request key and the user's login data. The view model reads
 * it from SavedStateHandle under "args", the same key newInstance uses for the fragment arguments.
 * For a well-formed address it shows loading, calls the use case, writes login and password back
 * through UserDataRepository and then publishes ResultArgs. Failures other than
 * UnauthorizedException become a one-shot snackbar event.
 */
package ru.eltalin.obbevex.presentation.main.profile.bonuses.bonuses_invite

import android.app.Application
import android.os.Parcelable
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.UnauthorizedException
import popup.MessagePopup
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ok.InviteUseCase
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.presentation.main.profile.ProfileVM
import su.ias.obbevex.R
import repository.UserDataRepository
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent

class DorteVoVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val inviteUseCase: InviteUseCase,
    private val userDataRepository: UserDataRepository
) : ViewModel() {
    /**
     * Read with the same "args" key that newInstance writes into the fragment arguments.
     */
    val args = handle.getOrThrow<Args>("args")

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableEmailError = MutableLiveData<String?>()
    val emailError: LiveData<String?> = mutableEmailError

    private val mutableResult = MutableLiveData<ProfileVM.ResultArgs>()
    val result: LiveData<ProfileVM.ResultArgs> = mutableResult

    private val mutableSnackbar = MutableLiveData<Event<MessagePopup.Args>>()
    val snackbar: LiveData<Event<MessagePopup.Args>> = mutableSnackbar

    fun sendInvite(email: String?) {
        // Null, empty and whitespace-only input stop here, for example "   ", and show the same
        // error text as a malformed address.
        if (email.isNullOrBlank()) {
            mutableEmailError.value = application.getString(R.string.error)
            return
        }
        // matches() needs the whole string to fit the pattern, so extra leading or trailing text
        // fails.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mutableEmailError.value = application.getString(R.string.error)
            return
        }

        // Both checks return before this point, so the loader only appears for addresses that
        // passed validation.
        viewModelScope.launch {
            mutableLoading.value = true

            try {
                val responseModel = inviteUseCase.invite(email)
                // Only login and password are filled, copied from the Args' Set1, and the other
                // five positions are passed as null.
                val set = UserInfo.Set2(
                    null,
                    null,
                    null,
                    null,
                    null,
                    args.userInfo.login,
                    args.userInfo.password
                )
                userDataRepository.updateUserInfo(set)
                // Setting result makes the fragment forward it to the caller and dismiss itself.
                mutableResult.value = ProfileVM.ResultArgs(false, responseModel)

            } catch (e: UnauthorizedException) {
                // An UnauthorizedException is only logged, so the user sees no snackbar for it.
                e.printStackTrace()

            } catch (e: Exception) {
                e.printStackTrace()
                // Uses the generic error string when the exception carries no message.
                val message = e.message ?: application.getString(R.string.error)
                // The message is wrapped in an Event so that the fragment's hasBeenHandled check
                // can skip repeats.
                mutableSnackbar.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, null))
            }

            // Reached after success and after either catch block, so the loader turns off in every
            // handled outcome.
            mutableLoading.value = false
        }
    }

    fun clearEmailError() {
        // A null value makes the fragment's setErrorState clear the error on the email field.
        mutableEmailError.value = null
    }

    @Parcelize
    class Args(
        val requestKey: String,
        val userInfo: UserInfo.Set1
    ) : Parcelable

    companion object {
        /**
         * Builds the fragment with Args already placed under "args", where the view model's
         * SavedStateHandle looks for it.
         */
        fun newInstance(args: Args) = DorteVoFragment()
            .apply {
                arguments = bundleOf("args" to args)
            }
    }
}
