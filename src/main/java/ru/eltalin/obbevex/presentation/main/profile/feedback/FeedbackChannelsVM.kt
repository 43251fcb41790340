/*
 * Holds the channel sheet's Args, read from the saved state under "args"; newInstance builds the
 * sheet with those Args in its arguments. It keeps no other state.
 */
package ru.eltalin.obbevex.presentation.main.profile.feedback

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.form.FormExt

/** The channel sheet of the feedback form: the form's channels and the one chosen so far. */
class FeedbackChannelsVM(handle: SavedStateHandle) : ViewModel() {

    val args: Args = handle.getOrThrow("args")

    /** The chosen channel goes back as a fragment result under [requestKey], keyed by it too. */
    @Parcelize
    class Args(
        val requestKey: String,
        val channels: List<FormExt>,
        val selected: FormExt?,
    ) : Parcelable

    companion object {
        fun newInstance(args: Args): FeedbackBottomSheet = FeedbackBottomSheet().apply {
            // The "args" key must match the handle lookup above.
            arguments = bundleOf("args" to args)
        }
    }
}
