/*
 * Shows a full-height bottom sheet that narrows a product list by four numeric ranges, a color
 * list, an expandable list of extra properties and a map-based list, each built from the
 * ProductResponse held in the view model's arguments. onViewCreated registers the view model's
 * loading, error and products observers, then calls bindAll. bindAll fills the count text and runs
 * one binder per section. Each binder sets the section's visibility, shows the reset button when
 * the response already has a selection, and sends later user changes to a view model setter. The
 * apply button posts the latest productsState response as a fragment result; reset clears the view
 * model filter and rebuilds every section from the arguments.
 */
package ru.eltalin.obbevex.presentation.main.products_set.products_set_filter

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import presentation.productsfilter.HiltProductsFilterSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.ProductsFilterDialogBinding
import app.decoration.BottomSpacingDecoration
import ui.fragment.clearOnViewDestroy as viewBinding
import app.ui.ext.onDoneClearFocus
import popup.MessagePopup
import productsfilter.ProductsFilterTagAdapter as ProductsFilterBrandAdapter
import productsfilter.ProductsFilterExpandableAdapter
import productsfilter.ProductsFilterMapAdapter
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import rangeslider.RangeSliderBinder
import su.ias.obbevex.R
import theme.getOnSecondaryColor

class ProductsSetFilterDialog :
    HiltProductsFilterSheet() {
    /**
     * Scoped to this fragment; args supply the page, request key and starting response used
     * throughout.
     */
    private val viewModel: ProductsSetFilterVM by viewModels()
    /**
     * Set in onCreateView; every binder and observer reads it, so none may run before inflation.
     */
    private var binding: ProductsFilterDialogBinding by viewBinding()

    private fun bindPrice(response: ProductResponse?) {
        // The section is shown only when the response range has a maximum above zero. A null
        // response, range or max hides it.
        val visibility = response?.filters?.range?.price
        val currentMinFromViewModel = 0F
        val initialMaxFromResponse = visibility?.max ?: 0F
        // With a range max of 1500 the section shows; with 0, a negative max or no range it stays
        // hidden and no slider binder is created.
        val isVisible = initialMaxFromResponse > currentMinFromViewModel

        if (!isVisible) {
            binding.clProductsFilterPrice.visibility = View.GONE
            return
        }

        binding.clProductsFilterPrice.visibility = View.VISIBLE

        val initial = response?.filters?.filter?.price
        // initialMax is read from the saved min and initialMin from the saved max, and they are
        // passed on in that form below.
        val initialMax = initial?.min ?: 0F
        // With no saved upper bound, the selection ends at the range maximum. A missing lower bound
        // becomes 0.
        val initialMin = initial?.max ?: initialMaxFromResponse

        // если пользователь уже что-то настроил под фильтр
        if (initialMax != 0F || initialMin != initialMaxFromResponse) {
            // With range max 1500 and a saved min of 200 this runs; with no saved values, min is 0
            // and max is 1500, so the reset button keeps its current visibility.
            showResetButton()
        }

        // A new binder is made on each bind, including after reset. Its bind gets range 0F,
        // minStart as the range max, maxStart as the saved min and minValue as the saved max.
        // onChange passes the values to setSizeRange.
        RangeSliderBinder().apply {
            onChange { values ->
                showResetButton()
                viewModel.setSizeRange(values)
            }
        }.bind(
            etFrom = binding.etProductsFilterPriceFrom,
            etTo = binding.etProductsFilterPriceTo,
            slider = binding.rsProductsFilterPrice,
            range = 0F,
            minStart = initialMaxFromResponse,
            maxStart = initialMax,
            minValue = initialMin
        )
    }

    /**
     * Same flow as bindPrice for the length range; the title comes from the range name, and
     * changes go to setHeightRange together with the range object.
     */
    private fun bindLength(response: ProductResponse?) {
        val visibility = response?.filters?.range?.length
        val currentMinFromViewModel = 0F
        val initialMaxFromResponse = visibility?.max ?: 0F
        val isVisible = initialMaxFromResponse > currentMinFromViewModel

        if (!isVisible) {
            binding.clProductsFilterLength.visibility = View.GONE
            return
        }

        binding.clProductsFilterLength.visibility = View.VISIBLE
        binding.tvProductsFilterLengthTitle.text =
            visibility?.name ?: getString(R.string.dialog_products_filter_length)

        val initial = response?.filters?.filter?.length
        val initialMax = initial?.min ?: 0F
        val initialMin = initial?.max ?: initialMaxFromResponse

        // если пользователь уже что-то настроил под фильтр
        if (initialMax != 0F || initialMin != initialMaxFromResponse) {
            showResetButton()
        }

        RangeSliderBinder().apply {
            onChange { values ->
                showResetButton()
                viewModel.setHeightRange(values, visibility)
            }
        }.bind(
            etFrom = binding.etProductsFilterLengthFrom,
            etTo = binding.etProductsFilterLengthTo,
            slider = binding.rsProductsFilterLength,
            range = 0F,
            minStart = initialMaxFromResponse,
            maxStart = initialMax,
            minValue = initialMin
        )
    }

    /**
     * Same flow as bindPrice for the height range, titled from its range name, with changes sent
     * to setWeightRange along with the range object.
     */
    private fun bindHeight(response: ProductResponse?) {
        val visibility = response?.filters?.range?.height
        val currentMinFromViewModel = 0F
        val initialMaxFromResponse = visibility?.max ?: 0F
        val isVisible = initialMaxFromResponse > currentMinFromViewModel

        if (!isVisible) {
            binding.clProductsFilterHeight.visibility = View.GONE
            return
        }

        binding.clProductsFilterHeight.visibility = View.VISIBLE
        binding.tvProductsFilterHeightTitle.text =
            visibility?.name ?: getString(R.string.dialog_products_filter_height)

        val initial = response?.filters?.filter?.height
        val initialMax = initial?.min ?: 0F
        val initialMin = initial?.max ?: initialMaxFromResponse

        // если пользователь уже что-то настроил под фильтр
        if (initialMax != 0F || initialMin != initialMaxFromResponse) {
            showResetButton()
        }

        RangeSliderBinder().apply {
            onChange { values ->
                showResetButton()
                viewModel.setWeightRange(values, visibility)
            }
        }.bind(
            etFrom = binding.etProductsFilterHeightFrom,
            etTo = binding.etProductsFilterHeightTo,
            slider = binding.rsProductsFilterHeight,
            range = 0F,
            minStart = initialMaxFromResponse,
            maxStart = initialMax,
            minValue = initialMin
        )
    }

    /**
     * Same flow as bindPrice for the depth range, titled from its range name, with changes sent to
     * setPriceRange along with the range object.
     */
    private fun bindDepth(response: ProductResponse?) {
        val visibility = response?.filters?.range?.depth
        val currentMinFromViewModel = 0F
        val initialMaxFromResponse = visibility?.max ?: 0F
        val isVisible = initialMaxFromResponse > currentMinFromViewModel

        if (!isVisible) {
            binding.clProductsFilterDepth.visibility = View.GONE
            return
        }

        binding.clProductsFilterDepth.visibility = View.VISIBLE
        binding.tvProductsFilterDepthTitle.text =
            visibility?.name ?: getString(R.string.dialog_products_filter_depth)

        val initial = response?.filters?.filter?.depth
        val initialMax = initial?.min ?: 0F
        val initialMin = initial?.max ?: initialMaxFromResponse

        // если пользователь уже что-то настроил под фильтр
        if (initialMax != 0F || initialMin != initialMaxFromResponse) {
            showResetButton()
        }

        RangeSliderBinder().apply {
            onChange { values ->
                showResetButton()
                viewModel.setPriceRange(values, visibility)
            }
        }.bind(
            etFrom = binding.etProductsFilterDepthFrom,
            etTo = binding.etProductsFilterDepthTo,
            slider = binding.rsProductsFilterDepth,
            range = 0F,
            minStart = initialMaxFromResponse,
            maxStart = initialMax,
            minValue = initialMin
        )
    }

    private fun bindBrands(response: ProductResponse?) {
        // The adapter is attached before the colors are checked, so the list has an adapter even
        // when the section ends up hidden.
        val brandsAdapter = ProductsFilterBrandAdapter(requireContext()) { list ->
            showResetButton()
            viewModel.setColorsFilter(list)
        }.also { binding.rvProductsFilterColors.adapter = it }

        // если пользователь уже что-то настроил под фильтр
        if (response?.filters?.filter?.colors?.isNotEmpty() == true) {
            showResetButton()
        }

        val brands = response?.filters?.colors

        // Title, list and divider are hidden or shown together so no empty header or stray divider
        // is left.
        if (brands.isNullOrEmpty()) {
            binding.tvProductsFilterColorTitle.visibility = View.GONE
            binding.rvProductsFilterColors.visibility = View.GONE
            binding.ivProductFilterColorDivider.visibility = View.GONE
        } else {
            binding.tvProductsFilterColorTitle.visibility = View.VISIBLE
            binding.rvProductsFilterColors.visibility = View.VISIBLE
            binding.ivProductFilterColorDivider.visibility = View.VISIBLE

            // The full color list and the saved selection are handed over in one call.
            brandsAdapter.submitData(brands, response?.filters?.filter?.colors)
        }
    }

    private fun bindColors(response: ProductResponse?) {
        // Uses the extra-properties list; selections arrive as a map and go to setExtraProperties.
        val colorsAdapter = ProductsFilterExpandableAdapter { map ->
            showResetButton()
            viewModel.setExtraProperties(map)
        }.also { binding.rvProductsFilterExtraProps.adapter = it }

        // если пользователь уже что-то настроил под фильтр
        if (response?.filters?.filter?.extraProp?.isNotEmpty() == true) {
            showResetButton()
        }

        val colors = response?.filters?.range?.extraProps

        // Unlike the color section, only the list itself is toggled here.
        if (colors.isNullOrEmpty()) {
            binding.rvProductsFilterExtraProps.visibility = View.GONE
        } else {
            binding.rvProductsFilterExtraProps.visibility = View.VISIBLE

            val initialMap = response?.filters?.filter?.extraProp

            colorsAdapter.submitData(colors, initialMap)
        }
    }

    private fun bindAttributes(response: ProductResponse?) {
        val attributesAdapter = ProductsFilterMapAdapter { map ->
            showResetButton()
            viewModel.setBrandFilter(map)
        }
        // Converts 8 dp to pixels and truncates; density 2.75 gives 22.
        val marginPx = (8 * requireContext().resources.displayMetrics.density).toInt()
        // bindAll runs again after every reset, so this list can carry decorations from an earlier
        // pass when the new spacing decoration is added.
        for (i in 0 until binding.rvProductsFilterBars.itemDecorationCount) {
            binding.rvProductsFilterBars.removeItemDecorationAt(i)
        }

        binding.rvProductsFilterBars.addItemDecoration(BottomSpacingDecoration(marginPx))
        binding.rvProductsFilterBars.adapter = attributesAdapter

        val productTypes = response?.filters?.range?.bar
        val initialMap = response?.filters?.filter?.bar

        // если пользователь уже что-то настроил под фильтр
        if (initialMap?.isNotEmpty() == true) {
            showResetButton()
        }

        // Submitted even when the bar range or the saved map is null; this section has no
        // visibility toggle.
        attributesAdapter.submitData(productTypes, initialMap)
    }

    private fun bindAll(response: ProductResponse?) {
        // The count label is built from the page count in the arguments, not from the response.
        val pagination = viewModel.args.page
        val productsCountText = viewModel.getProductsCountText(pagination)
        binding.tvProductsFilterProductsCount.text = productsCountText

        bindPrice(response)
        bindLength(response)
        bindHeight(response)
        bindDepth(response)
        bindBrands(response)
        bindColors(response)
        bindAttributes(response)

        // Sets the apply button from the same response the sections were built from.
        updateApplyButton(response)
        binding.etProductsFilterBrandsSearch.onDoneClearFocus()

    }

    private fun updateApplyButton(response: ProductResponse?) {
        if (response != null) {
            val count = response.pagination?.itemsCount ?: 0
            // Builds the apply label followed by a space and the item count; a missing pagination
            // or itemsCount counts as 0.
            val fullText = SpannableStringBuilder().apply {
                append(getString(R.string.dialog_products_filter_apply_btn))
                append(" ")
                val countText = viewModel.getProductsCountText(count)
                // The span starts after the label and space, so with a five-letter label it starts
                // at 6 and only the count is colored.
                val countSpanStart = length
                append(countText)
                setSpan(
                    ForegroundColorSpan(requireContext().getOnSecondaryColor()),
                    countSpanStart,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.let { SpannedString(it) }

            binding.btnProductFilter.text = fullText
            // The listener captures this response, so a click posts the response given on the last
            // call.
            binding.btnProductFilter.setOnClickListener { applyAndDismiss(response) }
        } else {
            // Without a response the button only closes the sheet and posts no result.
            binding.btnProductFilter.text = getString(R.string.dialog_products_filter_close_btn)
            binding.btnProductFilter.setOnClickListener { dismiss() }
        }
    }

    private fun showResetButton() {
        binding.btnProductsFilterClear.visibility = View.VISIBLE
    }

    private fun applyAndDismiss(response: ProductResponse?) {
        // The listener reads the response from the bundle under the same string used as the
        // request key.
        setFragmentResult(
            requestKey = viewModel.args.requestKey,
            result = bundleOf(viewModel.args.requestKey to response)
        )
        dismiss()
    }

    private fun expandSheet(view: View) {
        view.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the params makes the view pick up the new height.
            view.layoutParams = this
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme).apply {
            // Runs once the dialog is shown, when the sheet container exists; it is stretched to
            // full height and expanded.
            setOnShowListener { dialog ->
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.run {
                    val behavior = BottomSheetBehavior.from(this)
                    expandSheet(this)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProductsFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets a touch outside the sheet close it.
        dialog?.setCanceledOnTouchOutside(true)

        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                // The button text is cleared while loading; it is written again only by
                // updateApplyButton.
                binding.btnProductFilter.text = ""
                binding.llProductFilterButtonLoader.visibility = View.VISIBLE

            } else {
                binding.llProductFilterButtonLoader.visibility = View.GONE
            }
        }
        viewModel.errorState.observe(this) {
            // Skipped when the error event is already marked handled, so an error already handled
            // does not pop up again.
            if (!it.hasBeenHandled()) {
                val messagePopupArgs = it.getContent()
                MessagePopup.create(requireContext(), view, messagePopupArgs)
            }
        }
        // Each new products response replaces the apply button's label, count and click action.
        viewModel.productsState.observe(this) {
            updateApplyButton(it)
        }
        bindAll(viewModel.args.productResponse)

        // Overrides the button bindAll just set, so the sheet opens with the close label until
        // productsState delivers a response.
        updateApplyButton(null)
        binding.btnProductsFilterClear.setOnClickListener {
            viewModel.resetFilter()
            binding.btnProductsFilterClear.visibility = View.GONE
            // Rebuilds from the arguments' response, so sections with saved selections can show
            // the reset button again.
            bindAll(viewModel.args.productResponse)
        }
    }
}
