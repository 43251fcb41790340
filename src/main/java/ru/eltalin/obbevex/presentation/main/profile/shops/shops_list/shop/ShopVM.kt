/*
 * Carries the shop for ShopDialog. newInstance puts the Args into the dialog's arguments under
 * "args", where this view model's SavedStateHandle reads them, so both keys must match.
 * newInstance returns the dialog without showing it; the caller decides how to show it.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops.shops_list.shop

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.shop.Shop

/** A shop's card. */
class ShopVM(handle: SavedStateHandle) : ViewModel() {

    val args: Args = handle.getOrThrow("args")

    @Parcelize
    class Args(val shop: Shop) : Parcelable

    companion object {
        fun newInstance(args: Args): DialogFragment = ShopDialog().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
