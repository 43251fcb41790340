/*
 * Passes the request key and the current coupon to OrderCouponDialog. create stores them as the
 * dialog's arguments under "args", and this view model reads them from its saved state.
 */
package ru.eltalin.obbevex.presentation.main.create_order.order_coupon

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

/** The checkout's coupon sheet: the code entered so far, handed back under the request key. */
class OrderCouponVM(handle: SavedStateHandle) : ViewModel() {

    val args: OrderCouponArgs = handle.getOrThrow("args")

    @Parcelize
    class OrderCouponArgs(val requestKey: String, val coupon: String) : Parcelable

    companion object {
        fun create(args: OrderCouponArgs) = OrderCouponDialog().apply { arguments = bundleOf("args" to args) }
    }
}
