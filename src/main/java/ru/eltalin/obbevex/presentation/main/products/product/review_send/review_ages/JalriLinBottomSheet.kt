/*
 * Shows the age choices from JalriLinVM's args with the current one marked; a tap sends the chosen
 * value as a fragment result and closes the sheet. setFragmentResult delivers on the fragment
 * manager that holds the sheet, so the form must listen there under the same request key.
 */
package ru.eltalin.obbevex.presentation.main.products.product.review_send.review_ages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ReviewAgeDialogBinding
import jalrilin.JalriLinAdapter
import jalrilin.JalriLinBottomSheetBase
import ui.fragment.clearOnDestroy

/** Sheet of the age groups; the picked one goes back to the review form as a fragment result. */
class JalriLinBottomSheet : JalriLinBottomSheetBase() {

    private val viewModel: JalriLinVM by viewModels()
    private var binding: ReviewAgeDialogBinding by clearOnDestroy()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReviewAgeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = viewModel.args

        binding.rvJalriLin.layoutManager = LinearLayoutManager(requireContext())
        // The picked age is stored in the bundle under the request key itself, so the receiver
        // reads it back with that same key.
        binding.rvJalriLin.adapter = JalriLinAdapter(args.selected, args.ages) { age ->
            setFragmentResult(args.requestKey, bundleOf(args.requestKey to age))
            // Dismissing right after the result gives one answer per opening.
            dismiss()
        }
    }
}
