/*
 * Checks an email address and asks PasswordRecoveryUseCase to start recovery for it, exposing the
 * outcome through LiveData. Invalid input sets an email-field error and posts an error popup
 * without calling the use case. Valid input runs the call in viewModelScope with the loading flag
 * raised around it. Success and failure arrive as one-shot Event values.
 */
package ru.eltalin.obbevex.presentation.auth.password_recovery

import android.app.Application
import android.util.Patterns
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.livedata.Event
import app.livedata.postEvent
import app.livedata.postUnit
import popup.MessagePopup
import recovery.PasswordRecoveryFragment
import su.ias.obbevex.R
import usecase.PasswordRecoveryUseCase

class PasswordRecoveryVM(
    private val application: Application,
    private val passwordRecoveryUseCase: PasswordRecoveryUseCase,
) : ViewModel() {

    companion object {
        fun newInstance(): Fragment {
            return PasswordRecoveryFragment()
        }
    }

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableEmailError = MutableLiveData<String>()
    val emailError: LiveData<String> = mutableEmailError

    private val mutableSuccess = MutableLiveData<Event<Unit>>()
    val success: LiveData<Event<Unit>> = mutableSuccess

    private val mutableError = MutableLiveData<Event<MessagePopup.Args>>()
    val error: LiveData<Event<MessagePopup.Args>> = mutableError

    fun requestPasswordRecovery(email: String?) {
        if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // An empty string, unlike null, marks the field as erroneous without giving it text of
            // its own, and clearEmailError resets it to null.
            mutableEmailError.value = ""
            mutableError.postEvent(
                MessagePopup.Args(
                    MessagePopup.Action.ERROR,
                    application.getString(R.string.error_required),
                    null
                )
            )
        } else {
            viewModelScope.launch {
                mutableLoading.value = true
                try {
                    passwordRecoveryUseCase.recover(email)
                    mutableSuccess.postUnit()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The popup shows the exception's message, or the generic error string when
                    // the exception has none.
                    mutableError.postEvent(
                        MessagePopup.Args(
                            MessagePopup.Action.ERROR,
                            e.message ?: application.getString(R.string.error),
                            null
                        )
                    )
                }
                // Because the catch does not rethrow, loading is reset to false after both success
                // and failure.
                mutableLoading.value = false
            }
        }
    }

    fun clearEmailError() {
        mutableEmailError.value = null
    }
}
