/*
 * Shows the news in a vertical list through NewsAdapter; NewsListVM loads them on every view
 * creation, and its LiveData drives the loader, the network-error view and the empty view. A tap
 * opens the article screen with the article's id.
 */
package ru.eltalin.obbevex.presentation.main.profile.news_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation3.navigateWithArgs
import app.ui.binding.NewsListBinding
import newslist.HiltFragment
import newslist.NewsAdapter
import ru.eltalin.obbevex.domain.models.news.News
import ru.eltalin.obbevex.presentation.main.profile.news_list.news.NewsVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/** The news list; a tap opens the article. */
class NewsListFragment : HiltFragment() {

    private var binding by clearOnViewDestroy<NewsListBinding>()

    private val viewModel by viewModels<NewsListVM>()

    /**
     * Created with the fragment, so it outlives the view and is attached again in onViewCreated.
     */
    private val adapter = NewsAdapter { news: News -> openNews(news) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.news_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.newsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.newsRecycler.adapter = adapter

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loaderView.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.ioException.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                binding.ioExceptionView.root.visibility = View.VISIBLE
            }
        }
        // The view model turns a null response into an empty list, so the empty view shows then
        // too; a failed load leaves the list as it was.
        viewModel.news.observe(viewLifecycleOwner) { news ->
            adapter.submitList(news)
            binding.emptyView.root.visibility = if (news.isEmpty()) View.VISIBLE else View.GONE
        }

        // Runs on every view creation, so coming back from an article loads the list again.
        viewModel.loadNews()
    }

    private fun openNews(news: News) {
        // News without an id cannot be opened, and the tap is ignored.
        val id = news.id ?: return
        navigateWithArgs(R.id.news_fragment, NewsVM.NewsArgs(id))
    }
}
