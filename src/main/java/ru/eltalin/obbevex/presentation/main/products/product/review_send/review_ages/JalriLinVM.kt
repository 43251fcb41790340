/*
 * Holds the age picker's arguments, read from the saved state when the ViewModel is built, and
 * builds the sheet with those arguments in place.
 */
package ru.eltalin.obbevex.presentation.main.products.product.review_send.review_ages

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

/** ViewModel of the reviewer's age picker. */
class JalriLinVM(
    handle: SavedStateHandle
) : ViewModel() {

    /** The key "args" is the one newInstance puts into the sheet's arguments. */
    val args: Args = handle.getOrThrow("args")

    /**
     * [requestKey] is both the fragment result's request key and the key of the picked age in
     * its bundle; [selected] is the age the form shows now.
     */
    @Parcelize
    class Args(
        val requestKey: String,
        val selected: String?,
        val ages: List<String>
    ) : Parcelable

    companion object {
        /**
         * Puts args into the sheet's arguments under "args", where the ViewModel reads them; a
         * sheet built any other way has no args to read.
         */
        fun newInstance(args: Args): JalriLinBottomSheet {
            val sheet = JalriLinBottomSheet()
            sheet.arguments = bundleOf("args" to args)
            return sheet
        }
    }
}
