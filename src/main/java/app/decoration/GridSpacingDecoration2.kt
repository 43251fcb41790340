/*
 * Sets only the left and right insets, choosing them from the child's adapter position compared
 * with the adapter's item count.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for horizontal lists: [spacing] between neighbouring items (half on each side),
 * [startSpacing] before the first item and [endSpacing] after the last (null means 0). When
 * [itemWidth] is given, every item is made that wide.
 */
class GridSpacingDecoration2(
    private val spacing: Int,
    private val startSpacing: Int?,
    private val endSpacing: Int?,
    private val itemWidth: Int? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as those being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        itemWidth?.let { view.layoutParams.width = it }
        // With spacing 16 and startSpacing 24, item 0 gets a left inset of 24 and every other item
        // gets 8 on each side, so neighbours sit 16 apart.
        outRect.left = if (position == 0) startSpacing ?: 0 else spacing / 2
        outRect.right = if (position == lastPosition) endSpacing ?: 0 else spacing / 2
    }
}
