/*
 * Lists the fixed "bought for" answers from CalbeNexForVM with the current one marked; a tap sends
 * the answer as a fragment result and closes the sheet. The result goes to the fragment manager
 * that holds the sheet, so the review form must listen there under the args' request key.
 */
package ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.calbenex.CalbeNexForBottomSheetBase
import app.calbenex.ReviewAdapter
import app.ui.binding.DialogCalbeNexForBinding
import ui.fragment.clearOnDestroy

/** Sheet of whom the product was bought for; the answer goes back to the review form as a fragment result. */
class CalbeNexFor : CalbeNexForBottomSheetBase() {

    private val viewModel: CalbeNexForVM by viewModels()
    private var binding: DialogCalbeNexForBinding by clearOnDestroy()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCalbeNexForBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = viewModel.args

        binding.rvCalbeNexForList.layoutManager = LinearLayoutManager(requireContext())
        // The answer goes into the bundle under the request key itself; the list comes from
        // resources, not from the args.
        binding.rvCalbeNexForList.adapter = ReviewAdapter(args.selected, viewModel.items) { item ->
            setFragmentResult(args.requestKey, bundleOf(args.requestKey to item))
            // Closing right after sending gives one answer per opening.
            dismiss()
        }
    }
}
