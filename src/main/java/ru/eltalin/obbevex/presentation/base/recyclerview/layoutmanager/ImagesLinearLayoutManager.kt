/*
 * Lays out items horizontally, not reversed, with horizontal scrolling that can be switched off at
 * runtime.
 */
package ru.eltalin.obbevex.presentation.base.recyclerview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ImagesLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    private var scrollEnabled = true

    /**
     * RecyclerView checks this before scrolling horizontally, so false stops such scrolls.
     */
    override fun canScrollHorizontally(): Boolean = scrollEnabled

    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }

}
