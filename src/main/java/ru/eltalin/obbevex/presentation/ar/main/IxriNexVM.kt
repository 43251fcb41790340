/*
 * Holds the AR screen's arguments and its page list. createFragment stores Args under the "args"
 * key of the fragment's arguments, and the view model reads them back from its SavedStateHandle
 * under that same key. modes gives IxriNexFragment its tabs and pages, in order.
 */
package ru.eltalin.obbevex.presentation.ar.main

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * The AR main screen: the product it opened with and its pages, in the room (AR) and in 3D.
 */
class IxriNexVM(handle: SavedStateHandle) : ViewModel() {

    companion object {
        fun createFragment(args: Args): IxriNexFragment =
            IxriNexFragment().apply { arguments = bundleOf("args" to args) }
    }

    val args: Args = handle.getOrThrow("args")

    /** The pages, in tab order. */
    val modes: List<ArMode> = listOf(ArMode.AR_AR, ArMode.AR_3D)

    @Parcelize
    class Args(val productItem: ProductItem) : Parcelable

    enum class ArMode {
        AR_AR,
        AR_3D,
    }
}
