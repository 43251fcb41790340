/*
 * Collects an address in text fields and passes the form to DeliveryAddressVM.validateAndSubmit.
 * The view model's field errors mark the inputs, and editing a field clears its own error. The
 * view model's response becomes the fragment result under the request key, and then the sheet
 * closes. The map picker opens as a child dialog. Its answer reaches the view model through the
 * child fragment manager and comes back as selectedAddress, which showAddress writes into the
 * fields. The address from the args is filled in only on first creation.
 */
package ru.eltalin.obbevex.presentation.main.delivery_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.deliveryaddress.DeliveryAddressBottomSheet
import app.ui.binding.DialogDeliveryAddressBinding
import app.ui.ext.setErrorState
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.presentation.main.delivery_address.map.DeliveryAddressMapVM
import ui.fragment.FragmentManagerExtensionsKt.setResultListeners
import ui.fragment.FragmentManagerExtensionsKt.showDialogIfAbsent
import ui.fragment.clearOnDestroy

/**
 * Add or edit a delivery address, typed in or picked on the map; the server's list of addresses
 * goes back under the request key.
 */
class DeliveryAddressFragment : DeliveryAddressBottomSheet() {

    private var binding: DialogDeliveryAddressBinding by clearOnDestroy()

    private val viewModel: DeliveryAddressVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeliveryAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map is shown by this sheet, so the picked address comes to this sheet's children.
        setResultListeners(childFragmentManager, viewLifecycleOwner, DeliveryAddressVM.RequestKey.values(), viewModel)

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.streetError.observe(viewLifecycleOwner) { binding.streetLayout.setErrorState(binding.streetInput, it) }
        viewModel.cityError.observe(viewLifecycleOwner) { binding.cityLayout.setErrorState(binding.cityInput, it) }
        viewModel.buildingError.observe(viewLifecycleOwner) { binding.buildingLayout.setErrorState(binding.buildingInput, it) }
        viewModel.selectedAddress.observe(viewLifecycleOwner) { showAddress(it) }
        // Any response ends the form. DeliveryAddressesVM.onResult reads this entry as an
        // AddressResponse carrying the server's list.
        viewModel.response.observe(viewLifecycleOwner) { response ->
            setFragmentResult(viewModel.args.requestKey, bundleOf(viewModel.args.requestKey to response))
            dismiss()
        }
        // An error keeps the sheet open with the typed fields unchanged, and each error event is
        // shown only once.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), view, event.getContent())
            }
        }

        binding.streetInput.doAfterTextChanged { viewModel.clearStreetError() }
        binding.cityInput.doAfterTextChanged { viewModel.clearCityError() }
        binding.buildingInput.doAfterTextChanged { viewModel.clearBuildingError() }
        binding.mapText.setOnClickListener {
            // The map's request key is MAP_ADDRESS, one of the keys registered on the child
            // manager above, so its answer goes to the view model.
            val map = DeliveryAddressMapVM.newInstance(DeliveryAddressMapVM.Args(DeliveryAddressVM.RequestKey.MAP_ADDRESS.name))
            showDialogIfAbsent(childFragmentManager, map, "DELIVERY_ADDRESS_MAP_DIALOG")
        }
        binding.readyButton.setOnClickListener {
            // Sends the text of every field, nulls included. Only street, city and building have
            // error states to show what validation rejected.
            viewModel.validateAndSubmit(
                binding.streetInput.text?.toString(),
                binding.cityInput.text?.toString(),
                binding.buildingInput.text?.toString(),
                binding.korpusInput.text?.toString(),
                binding.flatInput.text?.toString(),
                binding.porchInput.text?.toString(),
                binding.intercomInput.text?.toString(),
                binding.floorInput.text?.toString(),
            )
        }

        // Skipped when the view is recreated, because the inputs restore their own text and
        // filling them again from the args would overwrite what the user edited.
        if (savedInstanceState == null) viewModel.setSelectedAddressFromArgs()
    }

    /** Fills the fields the address has; the map's address leaves the rest as they are. */
    private fun showAddress(address: UserAddress?) {
        // Each setText fires that field's doAfterTextChanged listener, so any field filled here
        // also loses its error.
        address ?: return
        address.city?.let { binding.cityInput.setText(it) }
        address.street?.let { binding.streetInput.setText(it) }
        address.building?.let { binding.buildingInput.setText(it) }
        address.korpus?.let { binding.korpusInput.setText(it) }
        address.flat?.let { binding.flatInput.setText(it) }
        address.porch?.let { binding.porchInput.setText(it) }
        address.intercom?.let { binding.intercomInput.setText(it) }
        address.floor?.let { binding.floorInput.setText(it) }
    }
}
