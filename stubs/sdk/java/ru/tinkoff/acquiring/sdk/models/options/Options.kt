// Stand-in for ru.tinkoff.acquiring.sdk.models.options.Options (ru.tinkoff.acquiring:ui, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK. Options that check
// their required fields.
package ru.tinkoff.acquiring.sdk.models.options

abstract class Options {

    abstract fun validateRequiredFields()

    protected fun check(value: Boolean, lazyMessage: () -> Any) {
        if (!value) throw IllegalStateException(lazyMessage().toString())
    }
}
