/*
 * Shows a module system screen. A snapping picture carousel with tab dots sits over a paged
 * product grid that can switch to a list. The view model feeds products, favourites, basket,
 * filter count, loading and error state through LiveData. The adapter's callbacks send paging,
 * basket and favourite actions back to it. Sort and filter open as child dialogs whose results
 * come back through childFragmentManager's result listeners into the view model. The fragment
 * tracks the last response it showed so a re-delivered response does not add its page twice.
 */
package ru.eltalin.obbevex.presentation.main.module_system

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.modulesystem.ModuleSystemHiltFragment
import app.products.ProductImagesAdapter
import app.ui.binding.ModuleSystemBinding
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.auth.AuthActivity
import ru.eltalin.obbevex.presentation.main.categories_main.CatalogNavigation
import ru.eltalin.obbevex.presentation.main.products.ProductsAdapter
import ru.eltalin.obbevex.presentation.main.products.products_filter.ProductsFilterVM
import ru.eltalin.obbevex.presentation.main.products.products_sort.ProductsSortVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import ui.fragment.findRouter
import ui.fragment.setResultListeners
import ui.fragment.showDialogIfAbsent

/**
 * A module system (deep link "module-system"): its title and pictures above its products, which
 * page, sort, filter, go to the basket and favourites like a product list.
 */
class ModuleSystemFragment : ModuleSystemHiltFragment() {

    private var binding: ModuleSystemBinding by clearOnViewDestroy()
    private val viewModel: ModuleSystemVM by viewModels()
    /**
     * A fragment field, so the products survive view recreation along with shownProductsResponse.
     */
    private val productsAdapter = ProductsAdapter(ProductsAdapter.ViewType.TYPE_GRID)
    /**
     * The last products response put into the adapter, compared by identity.
     */
    private var shownProductsResponse: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ModuleSystemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the category name, or empty text, until a response can give the module system's
        // title.
        findRouter()?.title = viewModel.args.category?.name.orEmpty()
        val imagesAdapter = ProductImagesAdapter(resources.displayMetrics.widthPixels)
        binding.rvModuleSystemImages.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvModuleSystemImages.adapter = imagesAdapter
        // attachToRecyclerView throws if a fling listener is already set.
        binding.rvModuleSystemImages.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(binding.rvModuleSystemImages)

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Products take one span and every other row takes the full width. With 2 spans that gives
        // two products per row, and loaders or headers run across both columns.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (productsAdapter.getItemAt(position) is ProductsAdapter.ProductEntry) 1 else layoutManager.spanCount
        }
        binding.rvModuleSystemProducts.layoutManager = layoutManager
        binding.rvModuleSystemProducts.adapter = productsAdapter
        productsAdapter.productClickListener = { CatalogNavigation.openProduct(this, it) }
        productsAdapter.basketClickListener = { viewModel.addToBasket(it) }
        // A guest is sent to sign in instead of changing the favourite.
        productsAdapter.favoriteListener = { item, favorite ->
            if (viewModel.isUserLoggedIn()) viewModel.setFavorite(item, favorite)
            else startActivity(Intent(requireContext(), AuthActivity::class.java))
        }
        productsAdapter.loadMoreListener = { viewModel.loadNextPage() }
        binding.btnModuleSystemGrid.setOnClickListener { changeSpan(ProductsAdapter.ViewType.TYPE_GRID, 2) }
        binding.btnModuleSystemList.setOnClickListener { changeSpan(ProductsAdapter.ViewType.TYPE_LINEAR, 1) }
        binding.btnModuleSystemSort.setOnClickListener { openSort() }
        binding.tvModuleSystemFilter.setOnClickListener { openFilter() }
        // Tapping the error view hides it and reloads from page 1.
        binding.vIoException.root.setOnClickListener {
            binding.vIoException.root.isVisible = false
            viewModel.loadProducts(1)
        }
        // The sort and filter dialogs are shown in childFragmentManager and answer under
        // RequestKey names, so the listeners must sit on that same manager.
        childFragmentManager.setResultListeners(viewLifecycleOwner, ModuleSystemVM.RequestKey.values(), viewModel)

        // The full loader shows only while the list is empty, so loading a later page does not
        // cover products already shown.
        viewModel.loading.observe(viewLifecycleOwner) { binding.vLoader.root.isVisible = it && productsAdapter.itemCount == 0 }
        viewModel.error.observe(viewLifecycleOwner) { event -> event.handleIfNot { binding.vIoException.root.isVisible = true } }
        viewModel.message.observe(viewLifecycleOwner) { event -> event.handleIfNot { MessagePopup.create(requireContext(), view, it) } }
        viewModel.products.observe(viewLifecycleOwner) { response ->
            val moduleSystem = response.moduleSystem
            binding.tvModuleSystemName.text = moduleSystem?.title ?: viewModel.args.category?.name
            imagesAdapter.setImages(moduleSystem?.pictures.orEmpty())
            binding.rvModuleSystemImages.isVisible = !moduleSystem?.pictures.isNullOrEmpty()
            binding.tlModuleSystemImages.removeAllTabs()
            // Tabs are cleared first so repeated responses don't add duplicates; one picture gets
            // no tabs, three get three.
            if ((moduleSystem?.pictures?.size ?: 0) > 1) moduleSystem!!.pictures.forEach { _ ->
                binding.tlModuleSystemImages.addTab(binding.tlModuleSystemImages.newTab())
            }
            binding.vIoException.root.isVisible = false
            // A missing pagination counts as zero items and shows the empty view.
            binding.vEmpty.root.isVisible = (response.pagination?.itemsCount ?: 0) == 0
            // A first page (a new load, sort or filter) replaces the list; later pages add to it.
            if (response !== shownProductsResponse) {
                // A missing page number counts as page 1. A response with curPage 2 is added to
                // the list, while curPage 1 replaces it.
                if ((response.pagination?.curPage ?: 1) <= 1) productsAdapter.clearItems()
                productsAdapter.setProducts(response.models, emptyList())
                shownProductsResponse = response
            }
        }
        viewModel.filterCount.observe(viewLifecycleOwner) { count ->
            binding.tvModuleSystemFilter.text =
                if (count > 0) getString(R.string.products_filter_count, count) else getString(R.string.products_filter)
        }
        viewModel.favorites.observe(viewLifecycleOwner) {
            productsAdapter.setFavorites(it)
            // Every row is rebound so each heart matches the new favourites.
            productsAdapter.notifyDataSetChanged()
        }
        viewModel.basket.observe(viewLifecycleOwner) { basket ->
            productsAdapter.basketItems = basket.keys.associateWith { null }
            productsAdapter.notifyDataSetChanged()
        }
    }

    private fun changeSpan(viewType: ProductsAdapter.ViewType, span: Int) {
        (binding.rvModuleSystemProducts.layoutManager as GridLayoutManager).spanCount = span
        productsAdapter.setViewTypeAndSpan(viewType, span)
    }

    private fun openSort() {
        // Does nothing until a response with a sort list has arrived.
        val sorts = viewModel.response?.sortList ?: return
        val args = ProductsSortVM.Args(ModuleSystemVM.RequestKey.PICK_SORT.name, sorts, viewModel.sort)
        childFragmentManager.showDialogIfAbsent(ProductsSortVM.newInstance(args), "PRODUCTS_SORT")
    }

    private fun openFilter() {
        // Does nothing until the first response has arrived.
        val response = viewModel.response ?: return
        // The section id falls back from the category's section id to args.id, then to an empty
        // string.
        val args = ProductsFilterVM.Args(
            ModuleSystemVM.RequestKey.PICK_FILTER.name,
            response.pagination?.itemsCount ?: 0,
            response,
            viewModel.args.sectionList,
            viewModel.sort,
            viewModel.args.category?.sectionId ?: viewModel.args.id.orEmpty(),
            null
        )
        childFragmentManager.showDialogIfAbsent(ProductsFilterVM.newInstance(args), "PRODUCTS_FILTER")
    }
}
