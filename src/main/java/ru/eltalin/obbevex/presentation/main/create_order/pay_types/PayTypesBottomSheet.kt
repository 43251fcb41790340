/*
 * Fills PayTypesAdapter from the args with the variants, the Telnevel value and the current
 * choice, and lets the adapter keep track of what the user picks. The ready button reads the
 * adapter's selectedType and sends it under the request key.
 */
package ru.eltalin.obbevex.presentation.main.create_order.pay_types

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.paytypes.BaseHiltBottomSheet
import app.paytypes.PayTypesAdapter
import app.ui.binding.PayTypesDialogBinding
import ui.fragment.clearOnDestroy

/** Choose how to pay; the ready button hands the chosen pay type back to the checkout. */
class PayTypesBottomSheet : BaseHiltBottomSheet() {

    private var binding: PayTypesDialogBinding by clearOnDestroy()

    private val viewModel: PayTypesVM by viewModels()

    /**
     * Created with the fragment rather than with the view, so it is reused when a new view is
     * created.
     */
    private val adapter = PayTypesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayTypesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null list of variants is shown as an empty list.
        adapter.variants = viewModel.args.paymentTypes.orEmpty()
        adapter.telnevel = viewModel.args.telnevel
        adapter.selectedType = viewModel.args.selectedType
        binding.rvPayTypesList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPayTypesList.adapter = adapter
        binding.btnPayTypeReady.setOnClickListener {
            // With nothing picked, the button does nothing and the sheet stays open.
            val selected = adapter.selectedType ?: return@setOnClickListener
            setFragmentResult(viewModel.args.requestKey, bundleOf(viewModel.args.requestKey to selected))
            dismiss()
        }
    }
}
