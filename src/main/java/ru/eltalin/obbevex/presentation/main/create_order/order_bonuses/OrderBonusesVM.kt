/*
 * Gives the bonuses sheet its args, the label for the available count, and the clamping rule that
 * the fragment applies both to the slider and to the count it returns.
 */
package ru.eltalin.obbevex.presentation.main.create_order.order_bonuses

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import app.product3.ResourceStrings
import kotlinx.parcelize.Parcelize

/**
 * The checkout's bonuses sheet: how many of the available bonuses to spend. The count is kept
 * between 0 and the available bonuses.
 */
class OrderBonusesVM(
    handle: SavedStateHandle,
    private val basketUtilRepository: ResourceStrings,
) : ViewModel() {

    val args: OrderBonusesArgs = handle.getOrThrow("args")

    /** "N bonuses" for the available bonuses. */
    val availableText: String get() = basketUtilRepository.getTitle(args.available.toInt())

    /** The count to spend: a blank or unreadable entry counts as 0, more than available as all of them. */
    fun limit(count: String?): Long = (count?.trim()?.toLongOrNull() ?: 0L).coerceIn(0L, args.available)

    /**
     * available is the upper bound for limit. With available 300, " 120 " gives 120, "abc" gives
     * 0, "-5" gives 0 and "999" gives 300. selected is the earlier choice, or null.
     */
    @Parcelize
    class OrderBonusesArgs(val requestKey: String, val available: Long, val selected: Long?) : Parcelable

    companion object {
        fun create(args: OrderBonusesArgs) = OrderBonusesFragment().apply { arguments = bundleOf("args" to args) }
    }
}
