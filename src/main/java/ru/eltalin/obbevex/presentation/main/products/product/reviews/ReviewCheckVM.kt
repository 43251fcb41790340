/*
 * Checks whether the signed-in user may review a product and reports the result to the UI through
 * LiveData. checkReview validates the id and the login state synchronously, then calls the review
 * use case in viewModelScope with loading raised around the call. A positive answer posts the
 * product id as a success event. A refusal posts a warning with the server's message. Anything
 * else, including a thrown exception, posts a generic error popup.
 */
package ru.eltalin.obbevex.presentation.main.products.product.reviews

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authorization.CheckUserAuthUseCase
import app.livedata.Event
import app.livedata.postEvent
import app.error.ApiException
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.review.ReviewAvailableResponse
import su.ias.obbevex.R
import xk.CheckReviewUseCase

class ReviewCheckVM(
    private val application: Application,
    private val checkReviewUseCase: CheckReviewUseCase,
    private val checkUserAuthUseCase: CheckUserAuthUseCase
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val successEvent = MutableLiveData<Event<String>>()
    val success: LiveData<Event<String>> = successEvent

    private val errorEvent = MutableLiveData<Event<MessagePopup.Args>>()
    val error: LiveData<Event<MessagePopup.Args>> = errorEvent

    /**
     * A null or blank id ends with an error popup before any network call, and a logged-out user
     * gets a warning instead; neither early return touches loading.
     */
    fun checkReview(productId: String?) {

        if (productId == null || productId.isBlank()) {
            val message = application.getString(R.string.error)
            errorEvent.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, ""))
            return
        }

        if (!isUserAuthorized()) {
            val message = application.getString(R.string.error_auth)
            errorEvent.postEvent(MessagePopup.Args(MessagePopup.Action.WARRING, message, ""))
            return
        }

        loadingState.value = true
        viewModelScope.launch {
            try {

                val response: ReviewAvailableResponse = checkReviewUseCase.execute(productId)

                loadingState.value = false

                // Both branches require responseCode 200. For example, success=false with
                // error=true and code 200 falls through to the generic error, as does success=true
                // with code 201.
                if (response.success && response.responseCode == 200L) {
                    successEvent.postEvent(productId)
                    return@launch
                } else if (!response.success && !response.error && response.responseCode == 200L) {
                    errorEvent.postEvent(
                        MessagePopup.Args(
                            MessagePopup.Action.WARRING,
                            response.message ?: "",
                            ""
                        )
                    )
                    return@launch
                }

                emitGenericError()

            } catch (apiEx: ApiException) {
                // Each catch prints the stack trace and shows the same generic error. The final
                // Exception branch catches whatever the narrower ones miss, so any Exception ends
                // in an error popup.
                apiEx.printStackTrace()
                emitGenericError()
            } catch (unknownHostEx: UnknownHostException) {
                unknownHostEx.printStackTrace()
                emitGenericError()
            } catch (connectionEx: ConnectException) {
                connectionEx.printStackTrace()
                emitGenericError()
            } catch (exException: IOException) {
                exException.printStackTrace()
                emitGenericError()
            } catch (ex: Exception) {
                ex.printStackTrace()
                emitGenericError()
            } finally {
                // Runs after both early returns and after every catch, so loading is cleared even
                // when the use case throws.
                loadingState.value = false
            }
        }
    }

    private fun isUserAuthorized() =
        checkUserAuthUseCase.execute()

    /**
     * Uses the ERROR action, unlike the WARRING action used for the login check and for server
     * refusals.
     */
    private fun emitGenericError() {
        val message = application.getString(R.string.error)
        errorEvent.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, message, ""))
    }
}
