/*
 * Default method for adapters that swap whole lists: DiffUtil asks the two caller lambdas about
 * pairs of old and new items, and the computed inserts, removals, moves and changes reach the
 * adapter as notifications.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * For adapters that replace their whole list: dispatches only the changes between the old and
 * the new list instead of rebinding every row.
 */
interface DiffUpdater {
    fun <T> notifyDiff(
        adapter: RecyclerView.Adapter<*>,
        oldItems: List<T>,
        newItems: List<T>,
        areItemsTheSame: (T, T) -> Boolean,
        areContentsTheSame: (T, T) -> Boolean
    ) {
        // The diff runs on the calling thread, so long lists block that thread; the caller must
        // already have given the adapter newItems, because the dispatched notifications make it
        // rebind from its current data.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
        }).dispatchUpdatesTo(adapter)
    }
}
