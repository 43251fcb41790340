/*
 * Appends each product's id to the caller-owned mutable list it wraps.
 */
package ru.eltalin.obbevex.presentation.main.home

import ru.eltalin.obbevex.domain.models.product.Product

internal class NameCollector(private val names: MutableList<String>) : (Product) -> Unit {
    fun collectName(product: Product) {
        // A null id throws a NullPointerException here.
        names.add(product.id!!)
    }

    override fun invoke(product: Product) {
        collectName(product)
    }

}
