/*
 * Passes each emitted list of favorite ids straight to the product adapter's setFavoriteIds.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import ui.ProductAdapter

class IdeaListObserver(private val adapter: ProductAdapter) : Observer<List<String>> {
    override fun onChanged(favoriteIds: List<String>) {
        adapter.setFavoriteIds(favoriteIds)
    }
}
