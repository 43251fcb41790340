package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import ui.StoriesAdapter

/**
 * Passes viewed story ids to the adapter for marking.
 */
class ListSubmitObserver2(private val adapter: StoriesAdapter) : Observer<MutableList<String?>> {
    override fun onChanged(viewedStoryIds: MutableList<String?>) {
        adapter.setViewedIds(viewedStoryIds)
    }
}
