/*
 * Forwards each emitted list of viewed story ids to the stories adapter's setViewedIds.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import ui.StoriesAdapter

class ListSubmitObserver2(private val adapter: StoriesAdapter) : Observer<List<String>> {
    override fun onChanged(viewedStoryIds: List<String>) {
        adapter.setViewedIds(viewedStoryIds)
    }
}
