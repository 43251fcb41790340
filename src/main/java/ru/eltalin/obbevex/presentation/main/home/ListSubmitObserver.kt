/*
 * Casts each LiveData value to a nullable list of Stories and hands it to the stories adapter.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.lifecycle.Observer
import ui.StoriesAdapter

class ListSubmitObserver(private val adapter: StoriesAdapter) : Observer<Any?> {
    override fun onChanged(stories: Any?) {
        adapter.setStories(stories as kotlin.collections.List<ru.eltalin.obbevex.domain.models.stories.Stories>?)
    }
}
