/*
 * Reads a parcelable WebArgs carrying a url from the saved state handle under the key WEB_ARGS
 * when the view model is created.
 */
package ru.eltalin.obbevex.presentation.main.web

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.parcelize.Parcelize
import app.livedata.getOrThrow

internal class WebVM(
    handle: SavedStateHandle
) : ViewModel() {

    val args = handle.getOrThrow<WebArgs>(WEB_ARGS)

    @Parcelize
    class WebArgs(
        val url: String
    ) : Parcelable

    companion object {
        const val WEB_ARGS = "args"
    }
}
