/*
 * Shows one order's details from OrderVM: the header fields, prices, weight, volume, services, and
 * the item list in OrderItemsAdapter. The order is loaded only while the view model has none. A
 * network failure shows an error view, and tapping that view retries the load. showOrder turns the
 * nullable fields of OrderStatus into text, using zero or an empty string for missing values and
 * OrderStatus2 for the status label and colour.
 */
package ru.eltalin.obbevex.presentation.main.profile.orders.order

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.format.StringDateParsingKt
import app.format.formatWithSpaces
import app.ui.binding.OrderBinding
import orders.OrderFragmentBase
import orders.OrderItemsAdapter
import orders2.OrderStatus2
import ru.eltalin.obbevex.domain.models.order.OrderStatus
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.setTransitions

class OrderFragment : OrderFragmentBase() {

    private var binding by clearOnViewDestroy<OrderBinding>()

    private val viewModel by viewModels<OrderVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().setTitle(R.string.fragment_order_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = OrderItemsAdapter()
        binding.productsRecycler.adapter = adapter

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loaderBinding.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.ioException.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                binding.ioExceptionBinding.root.visibility = View.VISIBLE
            }
        }
        // Each order that arrives refills both the header and the item list; a null item list
        // shows no rows.
        viewModel.order.observe(viewLifecycleOwner) {
            showOrder(it)
            adapter.setItems(it.items.orEmpty())
        }
        // Tapping the error view hides it and loads again. The loader comes back through the
        // loading observer.
        binding.ioExceptionBinding.root.setOnClickListener {
            it.visibility = View.GONE
            viewModel.loadOrder()
        }
        // An order that is already loaded survives a new view. A failed load leaves the order
        // null, so the next view creation tries again.
        if (viewModel.order.value == null) viewModel.loadOrder()
    }

    private fun showOrder(order: OrderStatus) {
        // Both blocks are made visible only once an order arrives.
        binding.orderInfoLayout.visibility = View.VISIBLE
        binding.orderFullInfoLayout.visibility = View.VISIBLE
        binding.numberText.text = getString(R.string.fragment_order_number, order.id)
        // An unknown status id shows the status text the server sent, in the default colour.
        val status = OrderStatus2.values().firstOrNull { it.name == (order.statusId ?: "O") }
        // A null statusId is looked up as "O" before the OrderStatus2 names are matched.
        binding.statusText.text = status?.status ?: order.status
        // Color.parseColor throws on a string it cannot parse, so every OrderStatus2 color must be
        // a valid colour string.
        status?.let { binding.statusText.setTextColor(Color.parseColor(it.color)) }
        binding.dateText.text = getString(R.string.create_date, order.date?.let { StringDateParsingKt.formatDotDateTime(it) })
        binding.amountText.text = getString(R.string.amount, (order.price ?: 0f).formatWithSpaces())
        // The delivery address takes precedence. The pickup point is shown only when there is no
        // delivery address, and an empty string when both are missing.
        binding.addressText.text = order.delivery ?: order.pickupPoint.orEmpty()
        binding.payTypeText.text = order.paySystem.orEmpty()
        // This uses the same value and format as amountText; both come from order.price.
        binding.priceText.text = getString(R.string.amount, (order.price ?: 0f).formatWithSpaces())
        binding.productsTitleText.text = getString(R.string.fragment_order_products, order.items?.size ?: 0)
        binding.productsPriceText.text = getString(R.string.amount, (order.itemsPrice ?: 0f).formatWithSpaces())
        // Weight and volume go into their format strings as floats, with 0 when missing.
        binding.productsWeightText.text = getString(R.string.fragment_order_weight, order.weight ?: 0f)
        binding.productsVolumeText.text = getString(R.string.fragment_order_volume, order.volume ?: 0f)
        binding.servicesText.text = getString(R.string.fragment_order_services, order.service.orEmpty(), (order.servicePrice ?: 0f).formatWithSpaces())
    }
}
