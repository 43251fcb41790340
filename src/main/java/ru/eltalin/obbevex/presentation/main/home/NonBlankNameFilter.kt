/*
 * Singleton predicate that accepts a product only when its id is not null, not empty and not
 * whitespace-only.
 */
package ru.eltalin.obbevex.presentation.main.home

import ru.eltalin.obbevex.domain.models.product.Product

internal object NonBlankNameFilter : (Product) -> Boolean {
    fun hasName(product: Product): Boolean {
        return !product.id.isNullOrBlank()
    }

    override fun invoke(product: Product): Boolean {
        return hasName(product)
    }

}
