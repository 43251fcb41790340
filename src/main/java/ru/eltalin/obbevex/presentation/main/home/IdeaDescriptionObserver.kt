/*
 * On each idea emission, replaces the items shown by the idea items view with that idea's items.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import ru.eltalin.obbevex.domain.models.idea.Idea
import app.pool.IdeaItemsView

class IdeaDescriptionObserver(private val adapter: IdeaItemsView) : Observer<Idea> {
    override fun onChanged(idea: Idea) {
        adapter.setItems(idea.items)
    }
}
