/*
 * Two setters: one takes a callback that receives a colour id as a String, and the other takes a
 * nullable colour list.
 */
package app.pool

import ru.eltalin.obbevex.domain.models.idea.IdeaColor

/**
 * The home screen's block for the selected idea: its colors and renaming it.
 */
interface IdeaDetailsView {
    fun setOnRenameListener(listener: (String) -> Unit)

    fun setColors(colors: List<IdeaColor>?)
}
