// Stand-in for ru.tinkoff.acquiring.sdk.models.options.CustomerOptions (ru.tinkoff.acquiring:ui,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The payer's key
// and the check type of card operations.
package ru.tinkoff.acquiring.sdk.models.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CustomerOptions(var customerKey: String? = null, var checkType: String? = null) : Parcelable {

    fun validateRequiredFields() {
        check(!customerKey.isNullOrEmpty()) { "Customer key is not set" }
    }
}
