/*
 * Comparator on (id, item) pairs that ranks a pair 0 when its id equals defaultId and 1 otherwise.
 * With a null defaultId no String key matches, so every pair ranks 1 and the order is unchanged.
 */
package app.util

import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * Puts the product's default item (the entry keyed by [defaultId]) first; the others keep their
 * order, since the sort that uses it is stable.
 */
class ProductItemComparator(private val defaultId: String?) : Comparator<Pair<String, ProductItem>> {
    /**
     * Ranks are only 0 or 1, so the result is always -1, 0 or 1; for example, default against
     * another gives -1.
     */
    override fun compare(first: Pair<String, ProductItem>, second: Pair<String, ProductItem>) =
        rank(first) - rank(second)

    private fun rank(entry: Pair<String, ProductItem>) = if (entry.first == defaultId) 0 else 1
}
