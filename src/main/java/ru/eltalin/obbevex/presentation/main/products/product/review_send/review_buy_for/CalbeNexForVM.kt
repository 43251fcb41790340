/*
 * Holds the "bought for" picker's arguments and its list of answers, and builds the sheet with the
 * arguments in place.
 */
package ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for

import android.app.Application
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import su.ias.obbevex.R

/** ViewModel of the "bought for" picker: whom the reviewer bought the product for. */
class CalbeNexForVM(
    handle: SavedStateHandle,
    application: Application
) : ViewModel() {

    /** The key "args" is the one newInstance puts into the sheet's arguments. */
    val args: Args = handle.getOrThrow("args")

    /**
     * Read once from the string array resource when the ViewModel is built, in the array's order;
     * the answer sent back is always one of these strings.
     */
    val items: List<String> = application.resources.getStringArray(R.array.review_buy_for_items).toList()

    /**
     * [requestKey] is both the fragment result's request key and the key of the picked answer in
     * its bundle; [selected] is the answer the form shows now.
     */
    @Parcelize
    class Args(
        val requestKey: String,
        val selected: String?
    ) : Parcelable

    companion object {
        /**
         * Stores args under "args", the key the ViewModel reads from its saved state.
         */
        fun newInstance(args: Args): CalbeNexFor {
            val sheet = CalbeNexFor()
            sheet.arguments = bundleOf("args" to args)
            return sheet
        }
    }
}
