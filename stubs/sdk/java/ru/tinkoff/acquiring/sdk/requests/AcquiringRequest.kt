// Stand-in for ru.tinkoff.acquiring.sdk.requests.AcquiringRequest and the card requests
// (ru.tinkoff.acquiring:core, Tinkoff Acquiring SDK 2.x): no registry reachable from this build
// serves the SDK. A request to the acquiring API, holding what its caller sets; nothing sends it
// (see CoroutineManager).
package ru.tinkoff.acquiring.sdk.requests

import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse
import ru.tinkoff.acquiring.sdk.responses.AddCardResponse
import ru.tinkoff.acquiring.sdk.responses.RemoveCardResponse

abstract class AcquiringRequest<R : AcquiringResponse>

class AddCardRequest : AcquiringRequest<AddCardResponse>() {
    var customerKey: String? = null
    var checkType: String? = null
}

class RemoveCardRequest : AcquiringRequest<RemoveCardResponse>() {
    var requestKey: String? = null
    var cardId: Long = 0
}
