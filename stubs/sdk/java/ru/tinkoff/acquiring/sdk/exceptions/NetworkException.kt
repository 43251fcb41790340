// Stand-in for ru.tinkoff.acquiring.sdk.exceptions.NetworkException (ru.tinkoff.acquiring:core,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. A failed
// exchange with a payment server.
package ru.tinkoff.acquiring.sdk.exceptions

class NetworkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
