// Stand-in for ru.tinkoff.acquiring.sdk.utils.Request (ru.tinkoff.acquiring:core, Tinkoff Acquiring
// SDK 2.x): no registry reachable from this build serves the SDK. A request that can be run and
// disposed of.
package ru.tinkoff.acquiring.sdk.utils

interface Request<R> : Disposable {
    fun execute(onSuccess: (R) -> Unit, onFailure: (Exception) -> Unit)
}
