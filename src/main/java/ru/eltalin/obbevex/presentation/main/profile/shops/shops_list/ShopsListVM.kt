/*
 * Carries the shops for the list tab. newInstance stores the args in the fragment's arguments
 * under "args", and the view model reads them back from its SavedStateHandle under the same key,
 * so the two keys must stay equal.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops.shops_list

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.shop.Shop

/** The list page of the shops screen: the shops the screen loaded. */
class ShopsListVM(handle: SavedStateHandle) : ViewModel() {

    val args: ShopsListArgs = handle.getOrThrow("args")

    @Parcelize
    class ShopsListArgs(val shops: List<Shop>?) : Parcelable

    companion object {
        fun newInstance(args: ShopsListArgs): Fragment = ShopsListFragment().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
