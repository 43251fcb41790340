/*
 * A single setter that takes a nullable item list.
 */
package app.pool

import ru.eltalin.obbevex.domain.models.idea.IdeaItem

/**
 * Shows the items of the selected idea.
 */
interface IdeaItemsView {
    fun setItems(items: List<IdeaItem>?)
}
