// Stand-in for ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
// (ru.tinkoff.acquiring:ui, Tinkoff Acquiring SDK 2.x): no registry reachable from this build
// serves the SDK. The terminal and features options every SDK screen takes; subclasses write
// themselves to a Parcel.
package ru.tinkoff.acquiring.sdk.models.options.screen

import android.os.Parcelable
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions
import ru.tinkoff.acquiring.sdk.models.options.Options

abstract class BaseAcquiringOptions : Options(), Parcelable {
    lateinit var terminalKey: String
    lateinit var publicKey: String
    var features: FeaturesOptions = FeaturesOptions()

    fun setTerminalParams(terminalKey: String, publicKey: String) {
        this.terminalKey = terminalKey
        this.publicKey = publicKey
    }

    override fun validateRequiredFields() {
        check(::terminalKey.isInitialized && terminalKey.isNotEmpty()) { "Terminal key is not set" }
        check(::publicKey.isInitialized && publicKey.isNotEmpty()) { "Public key is not set" }
    }
}
