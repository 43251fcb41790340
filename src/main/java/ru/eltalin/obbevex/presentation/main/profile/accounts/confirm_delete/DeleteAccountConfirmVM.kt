/*
 * Runs a two-step account deletion: a request without a code asks the server to start deletion,
 * and a request with the user's code finishes it and logs out. Results reach the UI only through
 * LiveData: loading state, subtitle, countdown text, server messages and a one-shot network error
 * event. After a successful first request, a countdown runs on the main thread, driven by handler,
 * tickRunnable and secondsLeft; stopTimer cancels it.
 */
package ru.eltalin.obbevex.presentation.main.profile.accounts.confirm_delete

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.DeleteUserUseCase
import app.livedata.Event
import app.livedata.postUnit
import app.error.ApiException
import app.error.UnauthorizedException
import kotlinx.coroutines.launch
import ru.eltalin.obbevex.domain.models.BaseResponse
import repository.UserDataRepository
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

class DeleteAccountConfirmVM(
    private val userDataRepository: UserDataRepository,
    private val deleteUserUseCase: DeleteUserUseCase,
) : ViewModel() {

    /**
     * Both stay null until the first startTimer, and cancelTimer leaves them set but removes any
     * pending tick.
     */
    private var handler: Handler? = null
    private var tickRunnable: Runnable? = null

    private var secondsLeft: Int = 0

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * A one-shot event posted only for network failures, so an observer can react to it once.
     */
    private val _error = MutableLiveData<Event<Unit>>()
    val error: LiveData<Event<Unit>> = _error
    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle
    private val _deletedMessage = MutableLiveData<String>()
    val deletedMessage: LiveData<String> = _deletedMessage
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage
    private val _timer = MutableLiveData<String>()
    val timer: LiveData<String> = _timer


    fun stopTimer() {
        cancelTimer()
    }

    fun deleteAccount() {
        viewModelScope.launch {
            _loading.value = true
            try {
                // A null code marks the first step; confirmCode passes the entered code to the
                // same use case.
                val response: BaseResponse = deleteUserUseCase(null)
                if (!response.error) {
                    // On success with a non-blank message, the message goes to subtitle and
                    // the code countdown starts; a blank message starts no timer.
                    if (!response.message.isNullOrBlank()) {
                        _subtitle.value = response.message
                        startTimer()
                    }
                } else _errorMessage.value = response.message ?: ""
            } catch (e: UnauthorizedException) {
                // Unauthorized and API failures are only printed, so the UI gets no message or
                // event for them.
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                _error.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                _error.postUnit()
            } catch (e: IOException) {
                e.printStackTrace()
                _error.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs after every caught exception too, so the loading flag is reset on both
            // success and failure.
            _loading.value = false
        }
    }

    private fun startTimer() {
        // Cancelling first means a repeated request restarts the countdown instead of running two
        // countdowns at once.
        cancelTimer()
        secondsLeft = 36

        handler = Handler(Looper.getMainLooper())

        // Publishes the remaining time as mm:ss once a second, then clears it
        tickRunnable = object : Runnable {
            override fun run() {
                // With secondsLeft at 36, the first tick shows 00:35 and the last shown value is
                // 00:01. The tick after that clears the timer.
                if (secondsLeft > 1) {
                    secondsLeft--
                    val minutes = secondsLeft / 60
                    val seconds = secondsLeft % 60
                    // For example, secondsLeft 75 would give minutes 1, seconds 15 and the text
                    // "01:15". The format uses the default locale.
                    _timer.value = String.format("%02d:%02d", minutes, seconds)
                    handler?.postDelayed(this, 1000)
                } else {
                    _timer.value = null
                    handler?.removeCallbacks(tickRunnable as Runnable)
                }
            }
        }

        // A zero delay shows the first value right away, on the main looper, where setting
        // LiveData values is allowed.
        handler?.postDelayed(tickRunnable as Runnable, 0)
    }

    private fun cancelTimer() {
        tickRunnable?.let { handler?.removeCallbacks(it) }
    }

    fun confirmCode(code: String) {
        viewModelScope.launch {
            try {
                val response: BaseResponse = deleteUserUseCase(code)
                // An error response publishes its message as errorMessage, and a success
                // publishes it as deletedMessage after logout; an absent message becomes an empty string.
                if (response.error) _errorMessage.value = response.message ?: ""
                else {
                    // Logout finishes before deletedMessage is set, so observers of that message
                    // already see the user logged out.
                    userDataRepository.logout()
                    _deletedMessage.value = response.message ?: ""
                }
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                _error.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                _error.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
