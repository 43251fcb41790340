/*
 * Carries the dialog's configuration. newInstance stores an Args in the fragment arguments under
 * the key "args", and the view model reads that same key from its SavedStateHandle.
 * CustomAlertDialog then binds its views from it.
 */
package ru.eltalin.obbevex.presentation.main.alert_dialog

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

class CustomAlertVM(
    handle: SavedStateHandle
) : ViewModel() {
    val args: Args = handle.getOrThrow("args")

    /**
     * iconVisible defaults to false when omitted.
     */
    @Parcelize
    class Args(
        val title: String?,
        val message: String?,
        val positiveText: String?,
        val negativeText: String?,
        val positiveAction: (() -> Unit)?,
        val negativeAction: (() -> Unit)?,
        val iconVisible:Boolean? = false
    ) : Parcelable

    companion object {
        fun newInstance(args: Args): CustomAlertDialog {
            val fragment = CustomAlertDialog()
            fragment.arguments = bundleOf("args" to args)
            return fragment
        }

        /**
         * Same as newInstance.
         */
        fun create(args: Args): CustomAlertDialog = newInstance(args)
    }
}
