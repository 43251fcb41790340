/*
 * Holds the page that ServiceInfoFragment shows, read from the fragment's arguments under the key
 * "args". Args is Parcelable so it fits in those arguments and is restored with them.
 */
package ru.eltalin.obbevex.presentation.main.profile.service_info

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.service.ServiceInfo

/** One service page, as the list loaded it. */
class ServiceInfoVM(handle: SavedStateHandle) : ViewModel() {

    val args: Args = handle.getOrThrow("args")

    @Parcelize
    class Args(val serviceInfo: ServiceInfo) : Parcelable
}
