/*
 * Carries the 3D page's arguments. newInstance stores Args under the "args" key of the fragment's
 * arguments, and the view model reads them from its SavedStateHandle under the same key, so the
 * two must keep that key in step.
 */
package ru.eltalin.obbevex.presentation.ar.main.ar_3d

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * The 3D page: the product whose model is shown.
 */
class Ar3DVM(handle: SavedStateHandle) : ViewModel() {

    companion object {
        fun newInstance(args: Args): Ar3DFragment =
            Ar3DFragment().apply { arguments = bundleOf("args" to args) }
    }

    val args: Args = handle.getOrThrow("args")

    @Parcelize
    class Args(val productItem: ProductItem) : Parcelable
}
