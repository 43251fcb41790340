/*
 * Holds what PayTypesBottomSheet needs. create stores it under "args" in the sheet's arguments,
 * and it is read back here from the saved state.
 */
package ru.eltalin.obbevex.presentation.main.create_order.pay_types

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.basket.PaymentVariant
import ru.eltalin.obbevex.domain.models.telnevel.Telnevel

/** The checkout's pay types: the basket's payment variants, the chosen one handed back by its key. */
class PayTypesVM(handle: SavedStateHandle) : ViewModel() {

    val args: PayTypesArgs = handle.getOrThrow("args")

    /**
     * paymentTypes may be null, and the sheet shows that as an empty list. selectedType is the
     * current choice and has the same form as the value the sheet sends back.
     */
    @Parcelize
    class PayTypesArgs(
        val requestKey: String,
        val paymentTypes: List<PaymentVariant>?,
        val selectedType: String?,
        val telnevel: Telnevel?,
    ) : Parcelable

    companion object {
        fun create(args: PayTypesArgs) = PayTypesBottomSheet().apply { arguments = bundleOf("args" to args) }
    }
}
