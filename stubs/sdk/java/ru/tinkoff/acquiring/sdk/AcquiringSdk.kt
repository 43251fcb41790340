// Stand-in for ru.tinkoff.acquiring.sdk.AcquiringSdk (ru.tinkoff.acquiring:core, Tinkoff Acquiring
// SDK 2.x): no registry reachable from this build serves the SDK. Builds the card requests its
// callers configure; the acquiring API they would go to is not rebuilt (see CoroutineManager).
package ru.tinkoff.acquiring.sdk

import ru.tinkoff.acquiring.sdk.requests.AddCardRequest
import ru.tinkoff.acquiring.sdk.requests.RemoveCardRequest

class AcquiringSdk(private val terminalKey: String, private val publicKey: String) {

    fun addCard(request: AddCardRequest.() -> Unit): AddCardRequest = AddCardRequest().apply(request)

    fun removeCard(request: RemoveCardRequest.() -> Unit): RemoveCardRequest = RemoveCardRequest().apply(request)

    companion object {
        /** Chooses the test hosts of the acquiring API over the production ones. */
        var isDeveloperMode = false
    }
}
