/*
 * Comparator that ranks an item 0 when its prodId equals tag and 1 otherwise; a null item ranks 1.
 */
package app.util

import ru.eltalin.obbevex.domain.models.basket.BasketItem

/**
 * Puts the basket items whose id equals [tag] first; the others keep their order, since the sort
 * that uses it is stable.
 */
class ItemIdFilter(private val tag: String) : Comparator<BasketItem?> {
    /**
     * Example: a match against a non-match gives 0 - 1 = -1, so the match sorts first, and two
     * matches give 0.
     */
    override fun compare(first: BasketItem?, second: BasketItem?) = rank(first) - rank(second)

    private fun rank(item: BasketItem?) = if (item?.prodId == tag) 0 else 1
}
