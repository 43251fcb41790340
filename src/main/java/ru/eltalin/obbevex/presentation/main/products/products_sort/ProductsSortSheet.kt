/*
 * Shows the sort options from ProductsSortVM's args with the current sort marked; a tap sends the
 * chosen ProductSort back as a fragment result and closes the sheet. The result goes to the
 * fragment manager that holds the sheet; ProductsFragment shows it on its childFragmentManager
 * with PICK_SORT's name as the request key.
 */
package ru.eltalin.obbevex.presentation.main.products.products_sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ProductsSortBinding
import productssort.SortAdapter
import productssort.SortSheetBase
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ui.fragment.clearOnDestroy

/** Lists the sort options; a tap sends the chosen sort back under the args' request key and closes. */
class ProductsSortSheet : SortSheetBase() {

    private var binding: ProductsSortBinding by clearOnDestroy()
    private val viewModel: ProductsSortVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductsSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = viewModel.args
        binding.sortRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter's item is cast to ProductSort, so the bundle holds a value the receiver can
        // cast back to ProductSort.
        binding.sortRecycler.adapter = SortAdapter(args.sorts, args.selected) { sort ->
            setFragmentResult(args.requestKey, bundleOf(args.requestKey to sort as ProductSort))
            // Closing right after sending gives one sort per opening.
            dismiss()
        }
    }
}
