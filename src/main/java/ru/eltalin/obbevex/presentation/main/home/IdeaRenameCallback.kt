/*
 * Invoked with a name for one idea, and asks the home view model to load ideas for that idea's
 * section with that name.
 */
package ru.eltalin.obbevex.presentation.main.home

import ru.eltalin.obbevex.domain.models.idea.Idea

class IdeaRenameCallback(private val fragment: HomeFragment, private val idea: Idea) : (String) -> Unit {
    fun renameIdea(name: String) {
        // A null sectionId is sent as an empty string.
        fragment.viewModel.loadIdeas(idea.sectionId ?: "", name)
    }

    override fun invoke(name: String) {
        renameIdea(name)
    }
}
