// Stand-in for ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
// (ru.tinkoff.acquiring:core, Tinkoff Acquiring SDK 2.x): no registry reachable from this build
// serves the SDK. An error answer of the acquiring API.
package ru.tinkoff.acquiring.sdk.exceptions

import ru.tinkoff.acquiring.sdk.responses.AcquiringResponse

class AcquiringApiException(val response: AcquiringResponse? = null, message: String? = null) : Exception(message)
