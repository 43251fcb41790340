// Stand-in for ru.tinkoff.acquiring.sdk.utils.CoroutineManager (ru.tinkoff.acquiring:ui, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK. Runs requests to the
// acquiring API, which is not rebuilt: every request fails with an AcquiringApiException, handed to
// onFailure or, without one, to the exception handler.
package ru.tinkoff.acquiring.sdk.utils

import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.requests.AcquiringRequest
import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse

class CoroutineManager(private val exceptionHandler: (Throwable) -> Unit) {
    private var cancelled = false

    fun <R : AcquiringResponse> call(request: AcquiringRequest<R>, onSuccess: (R) -> Unit, onFailure: ((Exception) -> Unit)? = null) {
        if (cancelled) return
        // Fails at once on the caller's thread; the library answers later, on the main thread.
        val error = AcquiringApiException(message = "The acquiring API is not available")
        if (onFailure != null) onFailure(error) else exceptionHandler(error)
    }

    fun cancelAll() {
        cancelled = true
    }
}
