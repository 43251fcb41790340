/*
 * Holds the info sheet's title and text. create stores them under "args", where getOrThrow reads
 * them back.
 */
package ru.eltalin.obbevex.presentation.main.info_dialog

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

/** A sheet with a title and a text, e.g. what the order's discounts are made of. */
class InfoVM(handle: SavedStateHandle) : ViewModel() {

    val args: InfoArgs = handle.getOrThrow("args")

    @Parcelize
    class InfoArgs(val title: String, val text: String?) : Parcelable

    companion object {
        /**
         * Returns the sheet, not the view model.
         */
        fun create(args: InfoArgs) = InfoDialog().apply { arguments = bundleOf("args" to args) }
    }
}
