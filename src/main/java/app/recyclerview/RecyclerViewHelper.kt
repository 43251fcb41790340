/*
 * Java callers get two static entry points, setup and configure, that both only run the
 * removeItemDecorations extension on the given RecyclerView. An adapter can call either to clear
 * old decorations before it adds a new one.
 */
package app.recyclerview

import androidx.recyclerview.widget.RecyclerView
import app.recycler.removeItemDecorations

/**
 * Static form of [removeItemDecorations] for adapters that set up a nested list on each bind and
 * then add its decoration.
 */
object RecyclerViewHelper {
    @JvmStatic
    fun setup(recyclerView: RecyclerView): Unit = recyclerView.removeItemDecorations()

    @JvmStatic
    fun configure(recyclerView: RecyclerView): Unit = recyclerView.removeItemDecorations()
}
