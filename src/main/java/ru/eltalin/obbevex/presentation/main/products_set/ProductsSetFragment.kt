/*
 * Shows the products of a set in a RecyclerView whose GridLayoutManager switches between two
 * columns and one, and loads further pages as the list reaches its end. The view model owns the
 * adapter, the sort, the filters and the last response, so this fragment only wires the adapter's
 * callbacks and observes the view model's LiveData: search delivers product lists, while loading,
 * reset, error and clearEvent drive the loader, the retry view, popups and the scroll position.
 * The sort and filter sheets are child dialogs, and their results come back through
 * setResultListeners under ProductsSetVM.RequestKey names. shownProducts keeps a list that is
 * delivered again after the view is recreated from being added twice.
 */
package ru.eltalin.obbevex.presentation.main.products_set

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentProductsSetBinding
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.auth.AuthActivity
import ru.eltalin.obbevex.presentation.main.categories_main.CatalogNavigation
import ru.eltalin.obbevex.presentation.main.products.ProductsAdapter
import ru.eltalin.obbevex.presentation.main.products.products_sort.ProductsSortVM
import ru.eltalin.obbevex.presentation.main.products_set.products_set_filter.ProductsSetFilterVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.setResultListeners
import ui.fragment.showDialogIfAbsent
import ui.productsset.ProductsSetHiltFragment

/**
 * The products of a set (ProductsSetVM.SetArgs, opened from the home page's sets): grid or list,
 * further pages, the sort and the set's filter sheet, add to basket and favourites.
 */
class ProductsSetFragment : ProductsSetHiltFragment() {

    /**
     * Set in onCreateView and released by clearOnViewDestroy, so it is only usable while the view
     * exists.
     */
    private var binding: FragmentProductsSetBinding by clearOnViewDestroy()
    private val viewModel: ProductsSetVM by viewModels()
    /**
     * Compared only by identity (!==), so the type does not matter; it lives on the fragment and
     * so outlives the view, like the view model's adapter.
     */
    private var shownProducts: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductsSetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = viewModel.listAdapter
        // The starting span comes from the view type saved in the view model, so grid (2) or list
        // (1) survives recreation.
        val layoutManager = GridLayoutManager(requireContext(), spanOf(viewModel.viewType))
        // Product cells take one span and every other entry, such as the footer added by
        // addLoadingFooter, takes the whole row; in grid mode that is 2 spans, so such entries sit
        // alone on their row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (adapter.getItemAt(position) is ProductsAdapter.ProductEntry) 1 else layoutManager.spanCount
        }
        binding.rvProductsSet.layoutManager = layoutManager
        binding.rvProductsSet.adapter = adapter
        // The adapter belongs to the view model, so its listeners are set again on every view
        // creation to point at this fragment.
        adapter.productClickListener = { CatalogNavigation.openProduct(this, it) }
        adapter.basketClickListener = { viewModel.addToBasket(it) }
        // A guest is sent to sign in instead of changing a favourite.
        adapter.favoriteListener = { item, favorite ->
            if (viewModel.isLoggedIn()) viewModel.setFavorite(item, favorite)
            else startActivity(Intent(requireContext(), AuthActivity::class.java))
        }
        // Repeated end-of-list callbacks start no second load: the footer and the next page are
        // added only when more pages exist and no load is running, and false is the call used for
        // further pages, while retry uses true.
        adapter.loadMoreListener = {
            if (viewModel.hasMorePages() && viewModel.loading.value != true) {
                adapter.addLoadingFooter()
                viewModel.loadProducts(false)
            }
        }
        binding.btnProductsSetGrid.setOnClickListener { changeViewType(ProductsAdapter.ViewType.TYPE_GRID) }
        binding.btnProductsSetList.setOnClickListener { changeViewType(ProductsAdapter.ViewType.TYPE_LINEAR) }
        binding.btnProductsSetSort.setOnClickListener { openSort() }
        binding.tvProductsSetFilter.setOnClickListener { openFilter() }
        // Retry hides the error view and reloads with true.
        binding.vIoException.root.setOnClickListener {
            binding.vIoException.root.isVisible = false
            viewModel.loadProducts(true)
        }
        // One listener per RequestKey, with the view model as handler; they sit on
        // childFragmentManager because openSort and openFilter show their sheets there.
        childFragmentManager.setResultListeners(viewLifecycleOwner, ProductsSetVM.RequestKey.values(), viewModel)

        // The full-screen loader shows only while the list is empty; with items, the footer shows
        // the progress.
        viewModel.loading.observe(viewLifecycleOwner) { binding.vLoader.root.isVisible = it && adapter.itemCount == 0 }
        viewModel.reset.observe(viewLifecycleOwner) { event -> event.handleIfNot { binding.vIoException.root.isVisible = true } }
        viewModel.error.observe(viewLifecycleOwner) { event -> event.handleIfNot { MessagePopup.create(requireContext(), view, it) } }
        viewModel.clearEvent.observe(viewLifecycleOwner) { event -> event.handleIfNot { binding.rvProductsSet.scrollToPosition(0) } }
        viewModel.search.observe(viewLifecycleOwner) { products ->
            if (products == null) return@observe
            // Without pagination the count is taken as 0, which shows the empty view, and the page
            // as 1, which clears the list: for example curPage 1 replaces the rows, while curPage
            // 3 adds to them.
            val pagination = viewModel.lastResponse?.pagination
            binding.vIoException.root.isVisible = false
            binding.vEmpty.root.isVisible = (pagination?.itemsCount ?: 0) == 0
            // A first page (a new load, sort or filter) replaces the list; later pages add to it.
            if (products !== shownProducts) {
                if ((pagination?.curPage ?: 1) <= 1) adapter.clearItems()
                adapter.setProducts(products, emptyList())
                shownProducts = products
            }
        }
        viewModel.filterCount.observe(viewLifecycleOwner) { showFilterCount(it) }
        // Any row may change its favourite state, so the whole list is rebound.
        viewModel.favorites.observe(viewLifecycleOwner) {
            adapter.setFavorites(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.basket.observe(viewLifecycleOwner) { basket ->
            adapter.basketItems = basket.keys.associateWith { null }
            adapter.notifyDataSetChanged()
        }
        // Sets the label at once, because filterCount may have no value yet, and then its observer
        // would not fire.
        showFilterCount(viewModel.filterCount.value ?: 0)
    }

    /**
     * Grid gives 2 columns and list gives 1.
     */
    private fun spanOf(viewType: ProductsAdapter.ViewType) = if (viewType == ProductsAdapter.ViewType.TYPE_GRID) 2 else 1

    /**
     * The view model keeps the type for recreation, the layout manager takes the new span, and the
     * adapter gets both, so the rows rebind in the new layout.
     */
    private fun changeViewType(viewType: ProductsAdapter.ViewType) {
        viewModel.changeViewType(viewType)
        (binding.rvProductsSet.layoutManager as GridLayoutManager).spanCount = spanOf(viewType)
        viewModel.listAdapter.setViewTypeAndSpan(viewType, spanOf(viewType))
    }

    private fun showFilterCount(count: Int) {
        binding.tvProductsSetFilter.text =
            if (count > 0) getString(R.string.products_filter_count, count) else getString(R.string.products_filter)
    }

    private fun openSort() {
        // The sort options come from the last response, so before the first response a tap does
        // nothing.
        val sorts = viewModel.lastResponse?.sortList ?: return
        val args = ProductsSortVM.Args(ProductsSetVM.RequestKey.PICK_SORT.name, sorts, viewModel.sort)
        // The tag stops a second sort sheet from opening on a quick double tap.
        childFragmentManager.showDialogIfAbsent(ProductsSortVM.newInstance(args), "PRODUCTS_SORT")
    }

    /** The set's filter sheet queries the same set (its code) with the search in use. */
    private fun openFilter() {
        // Without a response nothing opens; a missing pagination passes 0 as the item count.
        val response = viewModel.lastResponse ?: return
        val args = ProductsSetFilterVM.ProductsSetFilterArgs(
            ProductsSetVM.RequestKey.PICK_FILTER.name,
            response.pagination?.itemsCount ?: 0,
            response,
            viewModel.sort,
            viewModel.args.setCode,
            viewModel.searchQuery
        )
        childFragmentManager.showDialogIfAbsent(ProductsSetFilterVM.newInstance(args), "PRODUCTS_SET_FILTER")
    }
}
