/*
 * Lists the user's notifications through NotificationAdapter. It shows the loader, a network error
 * view or an empty view from NotificationsVM's LiveData. Every view creation calls
 * loadNotifications, so a rotated or recreated view fetches the list again. The view model then
 * marks any still-unread messages read once more.
 */
package ru.eltalin.obbevex.presentation.main.profile.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.NotificationsFragmentBinding
import notifications.NotificationAdapter
import notifications.NotificationsBaseFragment
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/** The user's messages, newest first; opening the screen marks the unread ones read. */
class NotificationsFragment : NotificationsBaseFragment() {

    private var binding by clearOnViewDestroy<NotificationsFragmentBinding>()

    private val viewModel by viewModels<NotificationsVM>()

    /**
     * The adapter is created with the fragment, not the view, so the same adapter is attached to
     * each new RecyclerView.
     */
    private val adapter = NotificationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.notifications_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvNotifications.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotifications.adapter = adapter

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // This event is posted only for UnknownHostException and ConnectException. Other load
        // failures never make this view visible.
        viewModel.ioException.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                binding.vIoException.root.visibility = View.VISIBLE
            }
        }
        viewModel.notifications.observe(viewLifecycleOwner) { notifications ->
            adapter.setItems(notifications)
            // The empty view is shown on an empty list, which includes the case where the source
            // returned null, because the view model turns null into an empty list.
            binding.vEmpty.root.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        }

        // The load is started after the observers are attached, and its loader state and result
        // arrive through them.
        viewModel.loadNotifications()
    }
}
