/*
 * On click, asks the home fragment to navigate using the value of the AR_PRODUCTS product list
 * type.
 */
package ru.eltalin.obbevex.presentation.main.home

import android.view.View
import app.product2.ProductListUseCase

class OpenProductsClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navigate(ProductListUseCase.ProductListType.AR_PRODUCTS.value)
    }
}
