/*
 * Validates the bonus-transfer form, runs the send call and refreshes the stored user data. It
 * exposes every outcome as LiveData for BonusesPresentFragment. The arguments come from the
 * SavedStateHandle under KEY_ARGS, which newInstance fills from the fragment's arguments.
 * sendBonuses either reports field errors at once, or starts a coroutine that switches the loading
 * state on, calls the use case, saves login and password and then publishes a
 * ProfileVM.ResultArgs.
 */
package ru.eltalin.obbevex.presentation.main.profile.bonuses.boneses_present

import android.app.Application
import android.os.Parcelable
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.UnauthorizedException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.LiveDataEventsKt.postEvent
import popup.MessagePopup
import repository.UserDataRepository
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.presentation.main.profile.ProfileVM
import su.ias.obbevex.R
import app.bonuses.BonusesUseCase
import app.product3.ProductLabelFormatter

@HiltViewModel
class BonusesPresentVM @Inject constructor(
    handle: SavedStateHandle,
    private val application: Application,
    private val sendBonusesUseCase: BonusesUseCase,
    private val userUtilRepository: ProductLabelFormatter,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    val args = handle.getOrThrow<BonusesPresentArgs>(KEY_ARGS)


    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    private val _emailErrorState = MutableLiveData<String?>()
    val emailErrorState: LiveData<String?>
        get() = _emailErrorState

    private val _bonusesCountErrorState = MutableLiveData<String?>()
    val bonusesCountErrorState: LiveData<String?>
        get() = _bonusesCountErrorState

    private val _profileResultState = MutableLiveData<ProfileVM.ResultArgs>()
    val profileResultState: LiveData<ProfileVM.ResultArgs>
        get() = _profileResultState

    private val _errorMessageState = MutableLiveData<Event<MessagePopup.Args>>()
    val errorMessageState: LiveData<Event<MessagePopup.Args>>
        get() = _errorMessageState


    /**
     * Adds up the available amount of every bonus entry, counting null entries as 0 and a null
     * list as 0. For example, available values of 200, null and 300 give 500.
     */
    fun getBonusesTotal(): Long =
        args.userInfo.bonuses
            ?.sumOf { it.available ?: 0 }
            ?: 0

    fun formatBonuses(bonuses: Long): String =
        userUtilRepository.formatPrice(bonuses)

    fun clearBonusesCountError() {
        _bonusesCountErrorState.value = null
    }

    fun clearEmailError() {
        _emailErrorState.value = null
    }

    /**
     * Both fields are checked before returning, so both can be flagged at once. A non-null error
     * value marks a field, and null, set by the clear methods, removes the mark.
     */
    fun sendBonuses(email: String?, bonusesCount: String?) {

        var isError = false
        if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _emailErrorState.value = ""
            isError = true
        }

        if (bonusesCount.isNullOrBlank()) {
            _bonusesCountErrorState.value = ""
            isError = true
        }

        if (isError) {
            val errorMessageArgs = MessagePopup.Args(
                action = MessagePopup.Action.ERROR,
                title = application.getString(R.string.error_required),
                null,
            )
            postEvent(_errorMessageState, errorMessageArgs)
            return
        }

        // Fire
        viewModelScope.launch {

            _loadingState.value = true

            try {
                val login = args.userInfo.login
                val pass = args.userInfo.password
                // A non-digit count such as "12.5" makes toLong throw here. The general catch
                // below handles that exception and shows it in a popup.
                val bonuses = bonusesCount!!.toLong()

                // The use case result is cast to String? and passed on as the result message.
                val result = sendBonusesUseCase.loadBonuses(
                    email!!,
                    bonuses,
                ) as String?

                updateUserDataCompat(login, pass)
                // The result is published only after the user data is saved; an exception in
                // either step skips it.
                _profileResultState.value = ProfileVM.ResultArgs(logoutRequired = false, message = result)

            } catch (e: UnauthorizedException) {
                // An unauthorized error is only logged: no popup and no result. This catch must
                // come before the general one, which would otherwise take it.
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                // Uses the exception's own message as the popup title, or the generic error string
                // when it has none.
                val errorMessageArgs = MessagePopup.Args(
                    action = MessagePopup.Action.ERROR,
                    title = e.message ?: application.getString(R.string.error),
                    null,
                )
                postEvent(_errorMessageState, errorMessageArgs)
            }
            // Runs after the success path and after both catch blocks, so the loader turns off
            // whichever way the call ends.
            _loadingState.value = false
        }
    }

    /**
     * Writes a UserInfo.Set2 whose only filled fields are login and password; the first five are
     * null.
     */
    private suspend fun updateUserDataCompat(
        login: String?,
        password: String?
    ) {
        // Сохрнаение логина и пароля (автоматически)
        userDataRepository.updateUserData(UserInfo.Set2(null, null, null, null, null, login, password))
    }

    @Parcelize
    class BonusesPresentArgs(val requestKey: String, val userInfo: UserInfo.Set1) : Parcelable

    companion object {

        const val KEY_ARGS = "args"

        fun newInstance(args: BonusesPresentArgs) =
            BonusesPresentFragment().apply {
                // Storing the arguments under KEY_ARGS lets the Hilt view model's SavedStateHandle
                // find them, because the handle is seeded from the fragment's arguments.
                arguments = bundleOf(KEY_ARGS to args)
            }
    }

}
