/*
 * Holds the update dialog's arguments and the Bundle it answers with. create stores the arguments
 * under "args", where getOrThrow finds them again.
 */
package ru.eltalin.obbevex.presentation.main.home.update_dialog

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

/**
 * The offer to update the app that HomeVM's version check opens. The dialog answers under
 * args.requestKey with true for the positive button and false for the negative one.
 */
class HomeUpdateVM(
    handle: SavedStateHandle,
) : ViewModel() {

    val args = handle.getOrThrow<UpdateDialogArgs>("args")

    /**
     * The request key doubles as the bundle key holding the Boolean.
     */
    fun result(confirmed: Boolean) = bundleOf(args.requestKey to confirmed)

    /**
     * Null or blank negativeText hides the negative button; null or blank positiveText keeps the
     * default label.
     */
    @Parcelize
    class UpdateDialogArgs(
        val requestKey: String,
        val title: String?,
        val message: String?,
        val negativeText: String?,
        val positiveText: String?,
    ) : Parcelable

    companion object {
        /**
         * Builds the dialog, not the view model; the view model reads these arguments through its
         * handle.
         */
        fun create(args: UpdateDialogArgs) = HomeUpdateDialog().also {
            it.arguments = bundleOf("args" to args)
        }
    }
}
