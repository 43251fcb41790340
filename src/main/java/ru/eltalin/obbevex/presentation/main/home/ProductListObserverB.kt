/*
 * Passes each emitted favorite product list to the product list view's setProducts, which replaces
 * what it shows.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import products.ProductListView
import ru.eltalin.obbevex.domain.models.product.Product

class ProductListObserverB(private val productsView: ProductListView) : Observer<List<Product>> {
    override fun onChanged(favoriteProducts: List<Product>) {
        productsView.setProducts(favoriteProducts)
    }
}
