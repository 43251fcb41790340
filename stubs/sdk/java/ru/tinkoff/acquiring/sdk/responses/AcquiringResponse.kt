// Stand-in for ru.tinkoff.acquiring.sdk.responses.AcquiringResponse and the card responses
// (ru.tinkoff.acquiring:core, Tinkoff Acquiring SDK 2.x): no registry reachable from this build
// serves the SDK. An answer of the acquiring API, with its error code.
package ru.tinkoff.acquiring.sdk.responses

open class AcquiringResponse(val errorCode: String? = null)

class AddCardResponse : AcquiringResponse()

class RemoveCardResponse : AcquiringResponse()
