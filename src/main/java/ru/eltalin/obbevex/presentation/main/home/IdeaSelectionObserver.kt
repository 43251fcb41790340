/*
 * On each idea emission, the details view gets a new rename callback bound to that idea, so a
 * rename targets the latest idea, and it also gets that idea's colors.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import ru.eltalin.obbevex.domain.models.idea.Idea
import app.pool.IdeaDetailsView

class IdeaSelectionObserver(private val view: IdeaDetailsView, private val fragment: HomeFragment) : Observer<Idea> {
    override fun onChanged(idea: Idea) {
        view.setOnRenameListener(IdeaRenameCallback(fragment, idea))
        view.setColors(idea.colors)
    }
}
