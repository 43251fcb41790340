/*
 * Each emitted product list replaces the products shown by the product list view through
 * setProducts.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import products.ProductListView
import ru.eltalin.obbevex.domain.models.product.Product

class ProductListObserver(private val productsView: ProductListView) : Observer<List<Product>> {
    override fun onChanged(productList: List<Product>) {
        productsView.setProducts(productList)
    }
}
