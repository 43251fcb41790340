/*
 * Hands each LiveData value to the categories adapter after casting it to a nullable mutable list,
 * so a null value passes through unchanged.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import app.categories.CategoriesAdapter

class BannerListObserver(private val adapter: CategoriesAdapter) : Observer<Any?> {
    override fun onChanged(categories: Any?) {
        adapter.setItems(categories as kotlin.collections.MutableList<out Any?>?)
    }
}
