/*
 * Shows the user's order list from OrdersVM and opens an order's detail screen when a row is
 * tapped. The view model starts with the orders passed in its arguments, so the list appears at
 * once. loadOrders, called only on the first creation, then replaces that list with the server's
 * copy.
 */
package ru.eltalin.obbevex.presentation.main.profile.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.main.orders.BaseOrdersFragment
import app.main.orders.OrdersAdapter
import app.navigation3.navigateWithArgs
import app.ui.binding.OrdersBinding
import ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.setTransitions

class OrdersFragment : BaseOrdersFragment() {

    private var binding by clearOnViewDestroy<OrdersBinding>()

    private val viewModel by viewModels<OrdersVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.fragment_orders_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made for each view, and the orders observer below fills it with the
        // view model's current list.
        val adapter = OrdersAdapter { order ->
            // An order without an id cannot be opened.
            order.id?.let { navigateWithArgs(R.id.order_fragment, OrderVM.OrderArgs(it)) }
        }
        binding.ordersRecycler.adapter = adapter

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loaderBinding.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.orders.observe(viewLifecycleOwner) {
            adapter.setOrders(it)
        }
        // After a configuration change or a restore, no fetch is made. The view model's list is
        // shown instead: the loaded list, or the arguments' list if the process was recreated.
        if (savedInstanceState == null) viewModel.loadOrders()
    }
}
