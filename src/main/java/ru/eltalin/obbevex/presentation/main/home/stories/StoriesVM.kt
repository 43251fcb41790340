/*
 * Holds the stories viewer's arguments and records which stories the user has seen. markRead
 * writes each shown story's id to ReadStoriesRepository in the background.
 */
package ru.eltalin.obbevex.presentation.main.home.stories

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.getOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.stories.Stories
import xl.ReadStoriesRepository

/**
 * The stories viewer: the home screen's stories, opened at the one the user tapped. Each story
 * shown is marked read, so the home screen drops its "new" frame.
 */
class StoriesVM(
    handle: SavedStateHandle,
    private val readStoriesRepository: ReadStoriesRepository,
) : ViewModel() {

    val args = handle.getOrThrow<StoriesArgs>("args")

    /**
     * A null story or a null id records nothing. The write runs in viewModelScope, so it is
     * cancelled if the view model is cleared first.
     */
    fun markRead(stories: Stories?) {
        val id = stories?.id ?: return
        viewModelScope.launch {
            readStoriesRepository.markStoryRead(id)
        }
    }

    /**
     * position indexes stories and is the page opened first.
     */
    @Parcelize
    class StoriesArgs(
        val stories: List<Stories>,
        val position: Int,
    ) : Parcelable
}
