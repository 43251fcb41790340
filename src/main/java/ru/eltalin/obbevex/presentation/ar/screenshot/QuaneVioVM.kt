/*
 * Holds the screenshot dialog's arguments, restored from saved state, and forwards save and share
 * clicks to two injected objects. newInstance stores ScreenshotArgs in the fragment's arguments
 * under "args", and the view model reads them back under that same key. The two keys must
 * therefore stay equal. ScreenshotArgs parcels itself by hand so it can travel in a Bundle.
 */
package ru.eltalin.obbevex.presentation.ar.screenshot

import app.analytics.AppSessionStarter
import app.analytics.AppSessionStopper
import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import java.io.File

class QuaneVioVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val screenshotSavedEventUseCase: AppSessionStarter,
    private val screenshotSharedEventUseCase: AppSessionStopper
) : ViewModel() {

    companion object {
        fun newInstance(args: QuaneVioVM.ScreenshotArgs): QuaneVioFragment {
            val fragment = QuaneVioFragment()
            fragment.arguments = bundleOf("args" to args)
            return fragment
        }
    }

    val args = handle.getOrThrow<ScreenshotArgs>("args")

    fun notifyScreenshotSaved() {
        screenshotSavedEventUseCase.start()
    }

    fun notifyScreenshotShared() {
        screenshotSharedEventUseCase.stop()
    }

    class ScreenshotArgs(
        val requestKey: String,
        val screenshot: File
    ) : Parcelable {
        /**
         * 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestKey)
            // The File is written as a Serializable, so only its path travels. createFromParcel
            // must read the fields in this same order: string first, then file.
            parcel.writeSerializable(screenshot)
        }

        companion object CREATOR : Parcelable.Creator<ScreenshotArgs> {
            /**
             * The !! relies on writeToParcel having written a non-null string, which the non-null
             * requestKey type ensures.
             */
            override fun createFromParcel(parcel: Parcel): ScreenshotArgs = ScreenshotArgs(
                parcel.readString()!!,
                parcel.readSerializable() as File
            )

            override fun newArray(size: Int): Array<ScreenshotArgs?> = arrayOfNulls(size)
        }
    }
}
