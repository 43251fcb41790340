/*
 * Tracks which item a snapping list has settled on and toggles the discount-week previous and next
 * buttons. Once scrolling goes idle, the view chosen by the snap helper gives the adapter
 * position. That position is written into a shared IntRef, so other holders of the same ref read
 * the latest value.
 */
package ru.eltalin.obbevex.presentation.main.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.jvm.internal.Ref
import ui.ProductAdapter

class ScrollPositionListener(
    private val snapHelper: SnapHelper,
    private val manager: LinearLayoutManager,
    private val position: Ref.IntRef,
    private val fragment: HomeFragment,
    private val adapter: ProductAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                val snapView = snapHelper.findSnapView(manager)
                // findSnapView may return null; the assertion then throws, and the catch below
                // only logs it, which leaves the position and the buttons unchanged.
                position.element = manager.getPosition(snapView!!)

                // управление видимостью кнопок
                if (position.element == 0) {
                    fragment.binding.discountWeekPrevButton.visibility = View.GONE
                } else {
                    fragment.binding.discountWeekPrevButton.visibility = View.VISIBLE
                }
                // With 5 products the last index is 4, so the next button hides at position 4; an
                // empty adapter gives -1, which no snapped position matches.
                if (position.element == adapter.getProducts().size - 1) {
                    fragment.binding.discountWeekNextButton.visibility = View.GONE
                } else {
                    fragment.binding.discountWeekNextButton.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
