/*
 * Lists the region's service pages and opens the tapped one. ServiceInfoListVM does the loading.
 * This fragment observes its loading flag, its network-error event and the page list, and toggles
 * the loader, error and empty views to match. A tap goes through the adapter to openPage, which
 * navigates to ServiceInfoFragment with the page as its argument.
 */
package ru.eltalin.obbevex.presentation.main.profile.service_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.hilt.screen.HiltScreenFragment
import app.navigation3.navigateWithArgs
import app.ui.binding.ServiceInfoListBinding
import ru.eltalin.obbevex.domain.models.service.ServiceInfo
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/** The list of service pages; a tap opens the page. */
class ServiceInfoListFragment : HiltScreenFragment() {

    private var binding by clearOnViewDestroy<ServiceInfoListBinding>()

    private val viewModel by viewModels<ServiceInfoListVM>()

    /**
     * The adapter is created with the fragment, not the view, so it outlives a destroyed view and
     * keeps the last list it was given.
     */
    private val adapter = ServiceInfoAdapter(::openPage)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.service_info_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ServiceInfoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvServiceInfoList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvServiceInfoList.adapter = adapter

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Only a failed connection or an unknown host raises this event; other errors leave the
        // screen with no list and no error view. The payload is Unit, so getContent is called only
        // for its effect on the event, not for a value.
        viewModel.ioException.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                binding.ioException.root.visibility = View.VISIBLE
            }
        }
        viewModel.pages.observe(viewLifecycleOwner) { pages ->
            adapter.submitList(pages)
            // An empty list, including a null result from the loader, shows the empty placeholder.
            binding.empty.root.visibility = if (pages.isEmpty()) View.VISIBLE else View.GONE
        }

        // The view model outlives the view, so the pages are fetched only while none are stored
        // yet. After a failed load the value stays null, and the next view creation tries again.
        if (viewModel.pages.value == null) viewModel.loadPages()
    }

    private fun openPage(page: ServiceInfo) {
        // The whole ServiceInfo travels as the next screen's argument, so the page screen needs no
        // request of its own.
        navigateWithArgs(R.id.service_info_fragment, ServiceInfoVM.Args(page))
    }
}
