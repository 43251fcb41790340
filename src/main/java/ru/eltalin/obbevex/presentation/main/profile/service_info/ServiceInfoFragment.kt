/*
 * Shows one service page in a web view. The page arrives as the Args of ServiceInfoVM. Its title
 * becomes the activity title when the options menu is built, and its HTML content is loaded once
 * the view exists. Nothing is fetched here; the page holds what the list screen already loaded.
 */
package ru.eltalin.obbevex.presentation.main.profile.service_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.hilt.screen.HiltScreenFragment
import app.ui.binding.ServiceInfoBinding
import ui.fragment.clearOnViewDestroy

/** A service page: its HTML content, with its title as the screen's title. */
class ServiceInfoFragment : HiltScreenFragment() {

    private var binding by clearOnViewDestroy<ServiceInfoBinding>()

    private val viewModel by viewModels<ServiceInfoVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // setHasOptionsMenu in onCreate is what makes this callback run. The menu is cleared so
        // items added by the activity or other screens do not show on this page.
        requireActivity().title = viewModel.args.serviceInfo.title
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ServiceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null content is loaded as an empty string, so the web view shows a blank page instead
        // of failing.
        val page = viewModel.args.serviceInfo
        // Relative links in the content resolve against the page's own url.
        binding.wvServiceInfo.loadDataWithBaseURL(page.url, page.content.orEmpty(), "text/html", "utf-8", null)
    }
}
