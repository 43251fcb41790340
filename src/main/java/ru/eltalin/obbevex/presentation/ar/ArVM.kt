/*
 * Holds the launch arguments for ArActivity and forwards screen tracking. createIntent stores Args
 * under "args", and the activity's intent extras reach the SavedStateHandle. That is why the key
 * in createIntent and the key read at construction must stay the same.
 */
package ru.eltalin.obbevex.presentation.ar

import app.analytics.ScreenTracker
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.product.ProductItem

class ArVM(handle: SavedStateHandle, private val setScreenNameUseCase: ScreenTracker) : ViewModel() {

    companion object {
        fun createIntent(context: Context?, args: Args): Intent {
            return Intent(context, ArActivity::class.java).putExtra("args", args)
        }
    }

    /**
     * Read once at construction, so args stays fixed for the life of the view model.
     */
    val args: Args = handle.getOrThrow("args")

    @Parcelize
    class Args(val productItem: ProductItem) : Parcelable

    fun setScreen(fragment: Fragment?) {
        setScreenNameUseCase.trackFragment(fragment)
    }
}
