/*
 * Reads the sort sheet's arguments from the saved state and builds the sheet with them in place.
 */
package ru.eltalin.obbevex.presentation.main.products.products_sort

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.product.ProductSort

/** The sort sheet's state: the server's sort options and the one in use. */
class ProductsSortVM(handle: SavedStateHandle) : ViewModel() {

    /** [requestKey] is both the fragment-result key and the result bundle's key of the chosen sort. */
    @Parcelize
    class Args(val requestKey: String, val sorts: List<ProductSort>, val selected: ProductSort?) : Parcelable

    /**
     * Read under "args", where newInstance stores them.
     */
    val args: Args = handle.getOrThrow("args")

    companion object {
        // Only a sheet built here has args for the ViewModel to read.
        fun newInstance(args: Args): ProductsSortSheet = ProductsSortSheet().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
