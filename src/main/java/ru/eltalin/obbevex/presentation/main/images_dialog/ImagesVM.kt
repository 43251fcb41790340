/*
 * Holds the gallery's arguments. createDialog puts ImagesArgs into the dialog's arguments, and
 * this view model reads them back from its handle.
 */
package ru.eltalin.obbevex.presentation.main.images_dialog

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

/** ViewModel of the full-screen image gallery: the pictures and the one to show first. */
class ImagesVM(
    handle: SavedStateHandle
) : ViewModel() {

    /** The key "args" is the one createDialog puts into the dialog's arguments. */
    val args: ImagesArgs = handle.getOrThrow("args")

    /**
     * position indexes images and picks the first picture shown.
     */
    @Parcelize
    class ImagesArgs(
        val images: List<String>,
        val position: Int
    ) : Parcelable

    companion object {
        /**
         * Returns the dialog itself; the caller shows it.
         */
        fun createDialog(args: ImagesArgs): DialogFragment {
            val dialog = ImagesDialogFragment()
            dialog.arguments = bundleOf("args" to args)
            return dialog
        }
    }
}
