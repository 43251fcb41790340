/*
 * A bottom sheet that lists DeliveryAddressesVM's addresses and lets the user pick one. Ready
 * hands the chosen address back to the caller under args.requestKey and closes the sheet. Adding
 * or editing opens the address form as a child dialog, and results under each
 * DeliveryAddressesVM.RequestKey are passed to the view model. Loading and error events come from
 * the same view model.
 */
package ru.eltalin.obbevex.presentation.main.create_order.delivery_addresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.addresses.AddressesAdapter
import app.ui.addresses.HiltBottomSheetFragment
import app.ui.binding.DeliveryAddressesDialogBinding
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressVM
import ui.fragment.FragmentManagerExtensionsKt.setResultListeners
import ui.fragment.FragmentManagerExtensionsKt.showDialogIfAbsent
import ui.fragment.clearOnDestroy

/** The user's delivery addresses: pick one for the order, add, edit or delete them. */
class DeliveryAddressesEntryPoint : HiltBottomSheetFragment() {

    /**
     * Unlike the view-scoped bindings in the other screens, this one is cleared when the fragment
     * itself is destroyed.
     */
    private var binding: DeliveryAddressesDialogBinding by clearOnDestroy()

    private val viewModel: DeliveryAddressesVM by viewModels()

    /**
     * The adapter keeps the current selection, which is read when Ready is tapped.
     */
    private val adapter = AddressesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeliveryAddressesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The address form is shown by this sheet, so its result comes to this sheet's children.
        setResultListeners(childFragmentManager, viewLifecycleOwner, DeliveryAddressesVM.RequestKey.values(), viewModel)

        // The address the caller passed in starts out selected.
        adapter.selectedAddress = viewModel.args.selectedAddress
        // Ready is enabled only when the callback reports true; null or false disables it.
        adapter.onSelectedListener = { isSelected: Any? -> binding.btnReady.isEnabled = isSelected == true }
        adapter.onEditListener = { address: Any? -> openAddress(address as UserAddress) }
        adapter.onDeleteListener = { address: Any? -> viewModel.deleteAddress(address as UserAddress) }
        binding.rvAddresses.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddresses.adapter = adapter
        // This sets Ready's state before the adapter reports any selection.
        binding.btnReady.isEnabled = viewModel.args.selectedAddress != null

        binding.tvAdd.setOnClickListener { openAddress(null) }
        binding.btnReady.setOnClickListener {
            // The result goes to the fragment manager that holds this sheet, under the caller's
            // own key. It is built from the adapter's selection at the time of the tap.
            setFragmentResult(viewModel.args.requestKey, viewModel.result(adapter.selectedAddress))
            // The sheet closes only after the result is set.
            dismiss()
        }

        viewModel.addresses.observe(viewLifecycleOwner) { addresses ->
            adapter.setAddresses(addresses)
            // The empty view shows only when the list has no addresses.
            binding.vEmpty.root.visibility = if (addresses.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                // The error text is anchored to this sheet's root view.
                MessagePopup.create(requireContext(), view, event.getContent())
            }
        }
    }

    private fun openAddress(address: UserAddress?) {
        // A null address opens the form for a new address. The form goes into childFragmentManager
        // under the tag DELIVERY_ADDRESS_DIALOG, where the result listeners set above receive its
        // result.
        showDialogIfAbsent(childFragmentManager, DeliveryAddressVM.newInstance(viewModel.addressArgs(address)), "DELIVERY_ADDRESS_DIALOG")
    }
}
