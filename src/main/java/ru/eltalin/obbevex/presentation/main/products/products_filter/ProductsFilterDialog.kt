/*
 * Shows a full-height bottom sheet where the user narrows a product list by price, three size
 * ranges, colours, extra properties and a bar list. Each filter section is built from the
 * ProductResponse held in the view model's args. Each user change shows the reset button and goes
 * to the view model. The view model's products LiveData feeds the apply button's count. Pressing
 * apply hands the latest response back to the caller through the fragment result API under
 * args.requestKey, then closes the sheet.
 */
package ru.eltalin.obbevex.presentation.main.products.products_filter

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
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.decoration.BottomSpacingDecoration
import ui.fragment.clearOnDestroy
import app.ui.ext.onDoneClearFocus
import popup.MessagePopup
import productsfilter.ProductsFilterBaseSheet
import productsfilter.ProductsFilterExpandableAdapter
import productsfilter.ProductsFilterMapAdapter
import productsfilter.ProductsFilterTagAdapter
import rangeslider.RangeSliderBinder
import app.recycler.removeItemDecorations as setupRecycler
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import app.ui.binding.ProductsFilterDialogBinding
import su.ias.obbevex.R
import theme.accentColor

class ProductsFilterDialog : ProductsFilterBaseSheet() {

	private val viewModel: ProductsFilterVM by viewModels()

	/**
	 * theme is the DialogFragment's theme. If the sheet view is not found by
	 * R.id.design_bottom_sheet, the sheet keeps its default height and state.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		BottomSheetDialog(requireContext(), theme).apply {
			setOnShowListener { dialog ->
				(dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
					?.also { bottomSheet ->
						val behavior = BottomSheetBehavior.from(bottomSheet)
						expandSheet(bottomSheet)
						// The sheet opens expanded, after its height is set to match the parent.
						behavior.state = BottomSheetBehavior.STATE_EXPANDED
					}
			}
		}

	/**
	 * Assigned in onCreateView, so every bind method below must run only after that point.
	 */
	private var binding by clearOnDestroy<ProductsFilterDialogBinding>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ProductsFilterDialogBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A tap outside the sheet cancels it without setting any fragment result.
		dialog?.setCanceledOnTouchOutside(true)

		// Слушатели
		viewModel.loading.observe(this) { loading ->
			if (loading) binding.btnProductFilter.text = ""
			// While loading, the button text is blanked so only the loader shows. The text comes
			// back on the next updateApplyButton call.
			binding.llProductFilterButtonLoader.isVisible = loading
		}
		// Each error event is shown once; an event already marked handled is skipped on
		// re-delivery.
		viewModel.error.observe(this) { event ->
			if (!event.hasBeenHandled()) {
				val message = event.getContent()
				val context = requireContext()
				MessagePopup.create(context, view, message)
			}
		}
		// Every emitted response, including null, rewrites the button text and its click action.
		viewModel.products.observe(this) { updateApplyButton(it) }

		// Устанавливать фильтры
		val args = viewModel.args
		bindFilters(args.productResponse)
		// This overrides the apply button that bindFilters just set, so the sheet opens with a
		// close button until products emits.
		updateApplyButton(null)

		// Слушатели
		binding.btnProductsFilterClear.setOnClickListener {
			viewModel.resetFilter()
			// The reset button is hidden before rebinding, because bindFilters shows it again if
			// the args response still has selected values.
			binding.btnProductsFilterClear.isVisible = false
			// Rebinding from args rebuilds every adapter and slider binder. It also leaves the
			// apply button applying the args response until products emits again.
			bindFilters(viewModel.args.productResponse)
		}
	}

	/**
	 * The order is sections first, then the button, then focus handling. Any section with a
	 * preselected value turns the reset button on.
	 */
	private fun bindFilters(response: ProductResponse?) {
		// Кол-во продуктов
		binding.tvProductsFilterProductsCount.text = viewModel.getProductsCountText(viewModel.args.page)

		// Фильтры
		bindPriceFilter(response)
		bindLengthFilter(response)
		bindHeightFilter(response)
		bindDepthFilter(response)
		bindCheckboxFilters(response)
		bindMapFilters(response)
		bindBarFilters(response)

		// Кнопка
		updateApplyButton(response)
		binding.etProductsFilterBrandsSearch.onDoneClearFocus()
	}

	/**
	 * The section is shown only when the range maximum is above 0, so a null response, a missing
	 * price or a max of 0 hides it.
	 */
	private fun bindPriceFilter(response: ProductResponse?) {
		val summary = response?.filters?.range?.price
		val summaryMax = summary?.max ?: 0f
		if (summaryMax <= 0f) binding.clProductsFilterPrice.isVisible = false
		else {
			binding.clProductsFilterPrice.isVisible = true
			val selected = response?.filters?.filter?.price
			val selectedMin = selected?.min ?: 0f
			// A missing selection means the full span. For example, a max of 5000 with no
			// selection binds 0..5000 and leaves reset hidden, while a selected max of 3000 shows
			// it.
			val selectedMax = selected?.max ?: summaryMax
			if (selectedMin != 0f || selectedMax != summaryMax) showResetButton()

			// A new binder is made on every bind, so a reset replaces the earlier range listener.
			// The slider always starts at 0, not at the summary's min.
			val binder = RangeSliderBinder()
			binder.setOnRangeChanged { changedRange ->
				showResetButton()
				viewModel.setPriceRange(changedRange)
			}
			binder.bind(
				binding.etProductsFilterPriceFrom,
				binding.etProductsFilterPriceTo,
				binding.rsProductsFilterPrice,
				0f, summaryMax, selectedMin, selectedMax
			)
		}
	}

	private fun bindLengthFilter(response: ProductResponse?) {
		val summary = response?.filters?.range?.length
		val summaryMax = summary?.max ?: 0f
		if (summaryMax <= 0f) binding.clProductsFilterLength.isVisible = false
		else {
			binding.clProductsFilterLength.isVisible = true
			// A title sent with the range replaces the default label. The height and depth
			// sections below follow the same pattern.
			binding.tvProductsFilterLengthTitle.text = summary?.name ?: getString(R.string.dialog_products_filter_length)
			val selected = response?.filters?.filter?.length
			val selectedMin = selected?.min ?: 0f
			val selectedMax = selected?.max ?: summaryMax
			if (selectedMin != 0f || selectedMax != summaryMax) showResetButton()
			val binder = RangeSliderBinder()
			binder.setOnRangeChanged { changedRange ->
				showResetButton()
				viewModel.setHeightRange(changedRange, summary)
			}
			binder.bind(
				binding.etProductsFilterLengthFrom,
				binding.etProductsFilterLengthTo,
				binding.rsProductsFilterLength,
				0f, summaryMax, selectedMin, selectedMax
			)
		}
	}

	private fun bindHeightFilter(response: ProductResponse?) {
		val summary = response?.filters?.range?.height
		val summaryMax = summary?.max ?: 0f
		if (summaryMax <= 0f) binding.clProductsFilterHeight.isVisible = false
		else {
			binding.clProductsFilterHeight.isVisible = true
			binding.tvProductsFilterHeightTitle.text = summary?.name ?: getString(R.string.dialog_products_filter_height)
			val selected = response?.filters?.filter?.height
			val selectedMin = selected?.min ?: 0f
			val selectedMax = selected?.max ?: summaryMax
			if (selectedMin != 0f || selectedMax != summaryMax) showResetButton()
			val binder = RangeSliderBinder()
			binder.setOnRangeChanged { changedRange ->
				showResetButton()
				viewModel.setSizeRange(changedRange, summary)
			}
			binder.bind(
				binding.etProductsFilterHeightFrom,
				binding.etProductsFilterHeightTo,
				binding.rsProductsFilterHeight,
				0f, summaryMax, selectedMin, selectedMax
			)
		}
	}

	private fun bindDepthFilter(response: ProductResponse?) {
		val summary = response?.filters?.range?.depth
		val summaryMax = summary?.max ?: 0f
		if (summaryMax <= 0f) binding.clProductsFilterDepth.isVisible = false
		else {
			binding.clProductsFilterDepth.isVisible = true
			binding.tvProductsFilterDepthTitle.text = summary?.name ?: getString(R.string.dialog_products_filter_depth)
			val selected = response?.filters?.filter?.depth
			val selectedMin = selected?.min ?: 0f
			val selectedMax = selected?.max ?: summaryMax
			if (selectedMin != 0f || selectedMax != summaryMax) showResetButton()
			val binder = RangeSliderBinder()
			binder.setOnRangeChanged { changedRange ->
				showResetButton()
				viewModel.setWeightRange(changedRange, summary)
			}
			binder.bind(
				binding.etProductsFilterDepthFrom,
				binding.etProductsFilterDepthTo,
				binding.rsProductsFilterDepth,
				0f, summaryMax, selectedMin, selectedMax
			)
		}
	}

	/**
	 * A new adapter is attached each time, even when the section ends up hidden.
	 */
	private fun bindCheckboxFilters(response: ProductResponse?) {
		val context = requireContext()
		val tagAdapter = ProductsFilterTagAdapter(context) { values ->
			showResetButton()
			viewModel.setColors(values)
		}
		binding.rvProductsFilterColors.adapter = tagAdapter

		// Дефолты
		val selected = response?.filters?.filter?.colors
		// Reset turns on whenever colours are preselected, even if no available colours are listed
		// and the section is hidden.
		if (!selected.isNullOrEmpty()) showResetButton()

		// Доступные фильтры
		val available = response?.filters?.colors

		// Показать/спрятать
		if (available.isNullOrEmpty()) {
			binding.tvProductsFilterColorTitle.isVisible = false
			binding.rvProductsFilterColors.isVisible = false
			binding.ivProductFilterColorDivider.isVisible = false
		} else {
			binding.tvProductsFilterColorTitle.isVisible = true
			binding.rvProductsFilterColors.isVisible = true
			binding.ivProductFilterColorDivider.isVisible = true

			// Установить фильтры
			tagAdapter.submitData(available, selected)
		}
	}

	/**
	 * Available properties come from filters.range.extraProps. Preselected ones come from
	 * filters.filter.extraProp.
	 */
	private fun bindMapFilters(response: ProductResponse?) {
		val adapter = ProductsFilterExpandableAdapter { values ->
			showResetButton()
			viewModel.setExtraProperties(values)
		}
		binding.rvProductsFilterExtraProps.also { recyclerView ->
			recyclerView.adapter = adapter

			// Дефолты
			val selected = response?.filters?.filter?.extraProp
			if (!selected.isNullOrEmpty()) showResetButton()

			// Доступные фильтры
			val available = response?.filters?.range?.extraProps
			// Only the list itself is hidden here; this section has no separate title or divider
			// to toggle.
			if (available.isNullOrEmpty()) recyclerView.isVisible = false
			else {
				recyclerView.isVisible = true
				adapter.submitData(available, selected)
			}
		}
	}

	/**
	 * Unlike the other sections, the bar list is never hidden. Its data is submitted even when
	 * available is null.
	 */
	private fun bindBarFilters(response: ProductResponse?) {
		val adapter = ProductsFilterMapAdapter { values ->
			showResetButton()
			viewModel.setBrandFilter(values)
		}
		val context = requireContext()
		// The spacing is 8 dp converted to pixels, truncated. For example, a density of 2.75 gives
		// 22 and a density of 1.5 gives 12.
		val cornerSize = (8 * context.resources.displayMetrics.density).toInt()
		binding.rvProductsFilterBars.also { recyclerView ->
			recyclerView.setupRecycler()
			recyclerView.addItemDecoration(BottomSpacingDecoration(cornerSize))
			recyclerView.adapter = adapter

			// Дефолты
			val selected = response?.filters?.filter?.bar

			if (!selected.isNullOrEmpty()) showResetButton()

			val available = response?.filters?.range?.bar
			adapter.submitData(available, selected)
		}
	}

	/**
	 * Each call replaces the click listener, so apply always sends the response from the most
	 * recent call.
	 */
	private fun updateApplyButton(response: ProductResponse?) {
		// Если есть данные
		if (response != null) {
			// Обновить текст кнопки с кол-вом продуктов
			val productsCount = response.pagination?.itemsCount ?: 0
			val cornerSize = SpannableStringBuilder().apply {
				append(getString(R.string.dialog_products_filter_apply_btn))
				append(" ")
				val context = requireContext()
				val spanColor = accentColor(context)
				val colorSpan = ForegroundColorSpan(spanColor)

				// The start and end offsets bracket only the count text. The accent colour
				// therefore covers the number and not the label before it.
				val start = length
				append(viewModel.getProductsCountText(productsCount))
				val end = length
				setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			}
			// This is an immutable copy of the built text, set on the button.
			val charSequence = SpannedString(cornerSize)
			binding.btnProductFilter.text = charSequence

			// Обработчик нажатия
			binding.btnProductFilter.setOnClickListener {
				// The response captured here is the one this call received, not whatever the view
				// model holds later.
				applyFilters(response)
			}
		}

		// Если данных нет
		else {
			// Обновить текст кнопки на закрыть
			binding.btnProductFilter.text = getString(R.string.dialog_products_filter_close_btn)

			// Обработчик нажатия
			binding.btnProductFilter.setOnClickListener {
				dismiss()
			}
		}
	}

	private fun showResetButton() {
		binding.btnProductsFilterClear.isVisible = true
	}

	/**
	 * The response is sent as-is, including null, under the same key used as the result key.
	 */
	private fun applyFilters(response: ProductResponse?) {
		val args = viewModel.args
		val requestKey = args.requestKey
		val message = requestKey to response
		// bundleOf accepts the response only if its type can be stored in a Bundle; otherwise it
		// throws.
		setFragmentResult(requestKey, bundleOf(message))
		dismiss()
	}

	// Растянуть шторку на всю высоту
	private fun expandSheet(view: View) {
		// The sheet's height is set to MATCH_PARENT so it fills the parent. The params are
		// assigned back so the new height is applied.
		val layoutParams = view.layoutParams
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
		view.layoutParams = layoutParams
	}
}
