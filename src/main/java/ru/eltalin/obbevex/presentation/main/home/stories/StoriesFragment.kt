/*
 * Shows the full-screen stories viewer, one story per page. A horizontal RecyclerView with a
 * PagerSnapHelper pages through StoriesAdapter, starting at args.position. Every page change goes
 * through showStory, which marks the story read, moves the adapter's current position and scrolls.
 * Closing always pauses the adapter's progress before popping the back stack, and onPause pauses
 * it too.
 */
package ru.eltalin.obbevex.presentation.main.home.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.binding.StoriesBinding
import go.InjectingFragment
import go.StoriesAdapter
import ru.eltalin.obbevex.domain.models.stories.StoriesPage

/**
 * Full-screen stories, one story per page. A story's "more" button hands its page back to the
 * home screen under OPEN_STORIES_RESULT; closing, or running past the last story, goes back.
 */
class StoriesFragment : InjectingFragment() {

    private val viewModel: StoriesVM by viewModels()

    private var binding: StoriesBinding? = null

    /**
     * A fragment field, so it outlives the view and keeps its progress state across view
     * recreation.
     */
    private val adapter = StoriesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StoriesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val stories = viewModel.args.stories
        binding.rvStories.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvStories.adapter = adapter
        // attachToRecyclerView throws if an OnFlingListener is already set, so any existing one is
        // cleared first.
        binding.rvStories.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(binding.rvStories)
        adapter.setStories(stories)
        adapter.setOnFinished { close() }
        // The page is handed back under the same key used as the request key, then the viewer
        // closes.
        adapter.setOnStoriesClick { page: Any? ->
            parentFragmentManager.setFragmentResult(OPEN_STORIES_RESULT, bundleOf(OPEN_STORIES_RESULT to page as StoriesPage))
            close()
        }
        adapter.setOnPageChange { position: Any? ->
            showStory(position as Int)
        }
        // Also marks the first story read.
        showStory(viewModel.args.position)
    }

    private fun showStory(position: Int) {
        // No story at this position, e.g. position 3 of three stories, means the user ran past the
        // end, so the viewer closes.
        val stories = adapter.getStories(position)
        if (stories == null) {
            close()
            return
        }
        viewModel.markRead(stories)
        adapter.setCurrentPosition(position)
        binding?.rvStories?.scrollToPosition(position)
    }

    private fun close() {
        // Stops progress before leaving, so no timer keeps running after the pop.
        adapter.pauseAllProgress()
        findNavController().popBackStack()
    }

    override fun onPause() {
        super.onPause()
        adapter.pauseAllProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private companion object {
        /** HomeVM.RequestKey.OPEN_STORIES_RESULT: the request key and the bundle key of the page. */
        const val OPEN_STORIES_RESULT = "OPEN_STORIES_RESULT"
    }
}
