/*
 * Walks the decoration indexes from the top down, because removing one decoration shifts the ones
 * after it, and an upward loop would skip some.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Removes every item decoration, last first, so a decoration added afterwards is the only one
 * and a rebound or recreated list does not stack spacing.
 */
fun RecyclerView.removeItemDecorations() {
    for (index in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(index)
    }
}
