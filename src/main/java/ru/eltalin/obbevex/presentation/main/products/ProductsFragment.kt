/*
 * Connects a product list screen to ProductsVM: the ViewModel supplies the adapter, the page data
 * and the handling of sheet results, while this fragment binds views, forwards clicks and reacts
 * to LiveData. A page arrives through productListLive and either replaces or extends the adapter's
 * rows, with the banners from sectionProductsLive passed along with each page. The sort and filter
 * sheets are shown on childFragmentManager and answer under ProductRequestKey names, which the
 * result listeners hand to the ViewModel. Navigation requests also come from the ViewModel as
 * events, and the fragment only carries them out.
 */
package ru.eltalin.obbevex.presentation.main.products

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.navigation2.ScreenType
import app.products.ProductsInjectableFragment
import app.ui.binding.FragmentProductsBinding
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.banner.Banner
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.presentation.auth.AuthActivity
import ru.eltalin.obbevex.presentation.main.categories_main.CatalogNavigation
import ru.eltalin.obbevex.presentation.main.products.products_filter.ProductsFilterVM
import ru.eltalin.obbevex.presentation.main.products.product.ProductVM
import ru.eltalin.obbevex.presentation.main.products.products_sort.ProductsSortVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.findRouter
import ui.fragment.replaceFragment
import ui.fragment.setResultListeners
import ui.fragment.showDialogIfAbsent

/**
 * A product list (ProductsVM.ProductsArgs: a category, a list of models or a search): grid or
 * list, the next page when the end is reached, the sort and filter sheets, add to basket, the
 * favourite toggle, and a tap opens the product.
 */
class ProductsFragment : ProductsInjectableFragment() {

    private var binding: FragmentProductsBinding by clearOnViewDestroy()
    private val viewModel: ProductsVM by viewModels()
    /**
     * The last banners received; each page is passed with them, and a page that comes before any
     * banners gets an empty list.
     */
    private var banners: List<Banner> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findRouter()?.title = viewModel.category?.name ?: getString(R.string.products_title)
        // The adapter comes from the ViewModel instead of being built here, and the span lookup
        // below asks it for each position's entry.
        val adapter = viewModel.viewTypeController
        // Two columns for the grid, one for the list.
        val layoutManager = GridLayoutManager(requireContext(), spanOf(viewModel.viewType))
        // Banners and the loading footer take the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // In a two-column grid a product takes one column, so two products share a row; any
            // other entry takes spanCount, which is the full width.
            override fun getSpanSize(position: Int) =
                if (adapter.getItemAt(position) is ProductsAdapter.ProductEntry) 1 else layoutManager.spanCount
        }
        binding.rvProducts.layoutManager = layoutManager
        binding.rvProducts.adapter = adapter
        adapter.productClickListener = { openProduct(it) }
        adapter.bannerClickListener = { viewModel.onBannerClick(it) }
        adapter.basketClickListener = { viewModel.addToBasket(it) }
        // Only a logged-in user can change favourites; otherwise the auth screen opens and the
        // toggle isn't sent.
        adapter.favoriteListener = { item, favorite ->
            if (viewModel.isUserLoggedIn()) viewModel.setFavorite(item, favorite)
            else startActivity(Intent(requireContext(), AuthActivity::class.java))
        }
        // Asks for a page only when one remains and none is loading; the footer is added before
        // the load starts.
        adapter.loadMoreListener = {
            if (viewModel.hasMorePages() && viewModel.loadingLive.value != true) {
                adapter.addLoadingFooter()
                viewModel.loadProducts(false)
            }
        }
        binding.btnProductsGrid.setOnClickListener { changeViewType(ProductsAdapter.ViewType.TYPE_GRID) }
        binding.btnProductsList.setOnClickListener { changeViewType(ProductsAdapter.ViewType.TYPE_LINEAR) }
        binding.btnProductsSort.setOnClickListener { openSort() }
        binding.tvProductsFilter.setOnClickListener { openFilter() }
        // Retry: hides the error view and asks the ViewModel to load again.
        binding.vIoException.root.setOnClickListener {
            binding.vIoException.root.isVisible = false
            viewModel.loadProducts(true)
        }
        // Results of sheets shown on childFragmentManager under any ProductRequestKey name go to
        // the ViewModel as listener, which is why openSort and openFilter use
        // childFragmentManager.
        childFragmentManager.setResultListeners(viewLifecycleOwner, ProductsVM.ProductRequestKey.values(), viewModel)

        // The full-screen loader shows only while the list is empty; later pages use the footer
        // instead.
        viewModel.loadingLive.observe(viewLifecycleOwner) { loading ->
            binding.vLoader.root.isVisible = loading && adapter.itemCount == 0
        }
        viewModel.errorLive.observe(viewLifecycleOwner) { event -> event.handleIfNot { binding.vIoException.root.isVisible = true } }
        viewModel.eventLive.observe(viewLifecycleOwner) { event -> event.handleIfNot { MessagePopup.create(requireContext(), view, it) } }
        // Scrolls back to the top whenever resetEventLive fires.
        viewModel.resetEventLive.observe(viewLifecycleOwner) { event -> event.handleIfNot { binding.rvProducts.scrollToPosition(0) } }
        viewModel.sectionProductsLive.observe(viewLifecycleOwner) { if (it != null) banners = it }
        viewModel.productListLive.observe(viewLifecycleOwner) { products ->
            if (products == null) return@observe
            binding.vIoException.root.isVisible = false
            // The empty view follows the response's itemsCount, not the rows in the adapter; no
            // response counts as 0.
            binding.vEmpty.root.isVisible = (viewModel.productResponse?.pagination?.itemsCount ?: 0) == 0
            // A first page (a new load, sort or filter) replaces the list; later pages add to it.
            if ((viewModel.productResponse?.pagination?.curPage ?: 1) <= 1) adapter.clearItems()
            // Example: curPage 1 clears the rows first and curPage 3 appends to them; a missing
            // pagination counts as page 1 and clears.
            adapter.setProducts(products, banners)
        }
        viewModel.filterCountLive.observe(viewLifecycleOwner) { showFilterCount(it) }
        // Any row may show a favourite mark, so the whole list is redrawn.
        viewModel.favoritesLive.observe(viewLifecycleOwner) {
            adapter.setFavorites(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.basketLive.observe(viewLifecycleOwner) { basket ->
            adapter.basketItems = basket.keys.associateWith { null }
            adapter.notifyDataSetChanged()
        }
        // Navigation events: a product, a category's list, a list of models with null entries
        // dropped, or a link opened with ACTION_VIEW.
        viewModel.sectionLive.observe(viewLifecycleOwner) { event -> event.handleIfNot { CatalogNavigation.openProduct(this, it) } }
        viewModel.categoryLive.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { CatalogNavigation.openProducts(this, ProductsVM.ProductsArgs(null, it, null)) }
        }
        viewModel.modelsLive.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { CatalogNavigation.openProducts(this, ProductsVM.ProductsArgs(null, null, it.filterNotNull())) }
        }
        viewModel.urlLive.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        // LiveData without a value never calls its observer, so the label is set here as well;
        // with no value the plain filter text shows.
        showFilterCount(viewModel.filterCountLive.value ?: 0)
        // The view event goes out only on the first creation, not when the view is rebuilt from
        // saved state.
        if (savedInstanceState == null) viewModel.sendViewEvent()
    }

    /** In the AR sheet (AR_TYPE) the card takes the list's place in its container, as ProductFragment does. */
    private fun openProduct(product: Product) {
        // A blank id counts as no id.
        val id = product.id?.takeIf { it.isNotBlank() }
        // Outside the AR sheet, or without an id, the shared catalog navigation opens the product.
        if (viewModel.args.promo != ScreenType.AR_TYPE || id == null) return CatalogNavigation.openProduct(this, product)
        // The card gets the id, the product's defaultId and AR_TYPE, and takes the list's place in
        // fcv_ar_add on the parent's manager.
        parentFragmentManager.replaceFragment(R.id.fcv_ar_add, ProductVM.newInstance(ProductVM.ProductArgs(id, product.defaultId, ScreenType.AR_TYPE)))
    }

    private fun spanOf(viewType: ProductsAdapter.ViewType) = if (viewType == ProductsAdapter.ViewType.TYPE_GRID) 2 else 1

    /**
     * The ViewModel, the layout manager and the adapter all get the same type and span, so the
     * span lookup and the row layouts agree.
     */
    private fun changeViewType(viewType: ProductsAdapter.ViewType) {
        viewModel.changeViewType(viewType)
        (binding.rvProducts.layoutManager as GridLayoutManager).spanCount = spanOf(viewType)
        viewModel.viewTypeController.setViewTypeAndSpan(viewType, spanOf(viewType))
    }

    private fun showFilterCount(count: Int) {
        // Example: a count of 3 gives the counted filter label with 3; 0 or less gives the plain
        // label.
        binding.tvProductsFilter.text =
            if (count > 0) getString(R.string.products_filter_count, count) else getString(R.string.products_filter)
    }

    private fun openSort() {
        // The sort options come from the last response, so the button does nothing before a page
        // has loaded.
        val sorts = viewModel.productResponse?.sortList ?: return
        val args = ProductsSortVM.Args(ProductsVM.ProductRequestKey.PICK_SORT.name, sorts, viewModel.sort)
        // The sheet answers under PICK_SORT's name with the current sort preselected;
        // showDialogIfAbsent looks it up by the tag.
        childFragmentManager.showDialogIfAbsent(ProductsSortVM.newInstance(args), "PRODUCTS_SORT")
    }

    /** The filter sheet starts from the last response, so it shows the filters in use. */
    private fun openFilter() {
        // Without a response there is nothing to filter, so no sheet opens.
        val response = viewModel.productResponse ?: return
        // The sheet gets the result count, the whole response, the selected sections, the sort,
        // the category's sectionId (empty when there is none) and the search query.
        val args = ProductsFilterVM.Args(
            ProductsVM.ProductRequestKey.PICK_FILTER.name,
            response.pagination?.itemsCount ?: 0,
            response,
            viewModel.selectedSections,
            viewModel.sort,
            viewModel.category?.sectionId.orEmpty(),
            viewModel.searchQuery
        )
        childFragmentManager.showDialogIfAbsent(ProductsFilterVM.newInstance(args), "PRODUCTS_FILTER")
    }
}
