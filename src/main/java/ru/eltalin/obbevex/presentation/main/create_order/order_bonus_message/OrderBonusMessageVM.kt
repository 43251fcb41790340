/*
 * Carries the bonus text from the caller to the dialog. create puts the args into the dialog's
 * arguments under "args", and this view model reads them back from its saved state.
 */
package ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

/** Tells how many bonuses the server applied when it applied fewer than asked. */
class OrderBonusMessageVM(handle: SavedStateHandle) : ViewModel() {

    val args: OrderBonusMessageArgs = handle.getOrThrow("args")

    @Parcelize
    class OrderBonusMessageArgs(val bonuses: String) : Parcelable

    companion object {
        fun create(args: OrderBonusMessageArgs) = OrderBonusMessageDialog().apply { arguments = bundleOf("args" to args) }
    }
}
