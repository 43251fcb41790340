// Stand-in for ru.tinkoff.acquiring.sdk.utils.Disposable (ru.tinkoff.acquiring:core, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK.
package ru.tinkoff.acquiring.sdk.utils

interface Disposable {
    fun dispose()

    fun isDisposed(): Boolean
}
