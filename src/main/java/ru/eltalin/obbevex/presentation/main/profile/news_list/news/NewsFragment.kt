/*
 * Shows one article from NewsVM: its image, its date and its HTML text with links that can be
 * tapped, and the article's title becomes the screen title. The article loads on every view
 * creation, and LiveData fills the views once it arrives.
 */
package ru.eltalin.obbevex.presentation.main.profile.news_list.news

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import app.hilt.screen.HiltScreenFragment
import app.ui.binding.NewsBinding
import app.ui.ext.loadUrl
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/** A news article: its picture, date and text; its title is the screen's title. */
class NewsFragment : HiltScreenFragment() {

    private var binding by clearOnViewDestroy<NewsBinding>()

    private val viewModel by viewModels<NewsVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu may be built before the article arrives, so the general news title is used
        // until then.
        requireActivity().title = viewModel.news.value?.title ?: getString(R.string.news_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this, links in the HTML text would show but could not be tapped.
        binding.tvNewsText.movementMethod = LinkMovementMethod.getInstance()

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.ioException.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                binding.vIoException.root.visibility = View.VISIBLE
            }
        }
        viewModel.news.observe(viewLifecycleOwner) { news ->
            requireActivity().title = news.title
            binding.ivNewsImage.loadUrl(news.imageLink, R.drawable.ic_default_image)
            binding.tvNewsDate.text = news.dateStr
            // A null text renders as empty; trim removes the whitespace fromHtml leaves at the
            // ends.
            binding.tvNewsText.text = HtmlCompat.fromHtml(news.text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        }

        // Runs on every view creation, even if the article was loaded before.
        viewModel.loadNews()
    }
}
