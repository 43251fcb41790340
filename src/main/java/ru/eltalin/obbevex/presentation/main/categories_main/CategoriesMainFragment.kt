/*
 * Binds CategoriesMainVM to the catalog layout: a horizontal banner strip above a vertical
 * category list. load() fetches sections and categories together and is also the retry action on
 * the error view. Taps on categories go through onCategoryClick, while banner taps go to the view
 * model. The view model's one-shot events (navigation, section, product, models, url) are each
 * mapped to a route through CatalogNavigation, onCategoryClick or an external browser. Data is
 * fetched only when the view model has no categories yet, so a view rebuilt from the back stack
 * reuses what is already loaded.
 */
package ru.eltalin.obbevex.presentation.main.categories_main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.banners.BannerAdapter
import app.categories.CategoriesAdapter
import app.categories.CategoriesMainFragmentBase
import app.ui.binding.CategoriesMainBinding
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.banner.Banner
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.presentation.main.categories_main.categories.CategoriesVM
import ru.eltalin.obbevex.presentation.main.products.ProductsVM
import ui.fragment.clearOnViewDestroy

/**
 * The catalog tab: the root sections' banners above the top categories. A category with
 * sub-categories opens them; any other category, and the banners, open what their link names.
 */
class CategoriesMainFragment : CategoriesMainFragmentBase() {

    private var binding: CategoriesMainBinding by clearOnViewDestroy()
    private val viewModel: CategoriesMainVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoriesMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created for each view and captured by the observers below.
        val categoriesAdapter = CategoriesAdapter { category -> onCategoryClick(category as Category) }
        binding.categoriesView.layoutManager = LinearLayoutManager(requireContext())
        binding.categoriesView.adapter = categoriesAdapter
        val bannerAdapter = BannerAdapter()
        // A banner tap only goes to the view model; this fragment acts on the events observed
        // below.
        bannerAdapter.setOnBannerClickListener { banner -> viewModel.handleBanner(banner as Banner?) }
        binding.bannersView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.bannersView.adapter = bannerAdapter
        // Tapping the error view retries both loads.
        binding.ioExceptionBinding.root.setOnClickListener { load() }

        viewModel.isLoading.observe(viewLifecycleOwner) { binding.loaderBinding.root.isVisible = it }
        // Any new list hides the error view, and a null or empty list shows the empty view.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            binding.ioExceptionBinding.root.isVisible = false
            binding.emptyBinding.root.isVisible = categories.isNullOrEmpty()
            categoriesAdapter.setItems(categories)
        }
        viewModel.sections.observe(viewLifecycleOwner) { banners ->
            binding.bannersView.isVisible = !banners.isNullOrEmpty()
            bannerAdapter.setBanners(banners.orEmpty())
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { binding.ioExceptionBinding.root.isVisible = true }
        }
        viewModel.message.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { MessagePopup.create(requireContext(), view, it) }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { event -> event.handleIfNot { CatalogNavigation.open(this, it) } }
        // A section event follows the same rules as a tapped category.
        viewModel.section.observe(viewLifecycleOwner) { event -> event.handleIfNot { onCategoryClick(it) } }
        viewModel.product.observe(viewLifecycleOwner) { event -> event.handleIfNot { CatalogNavigation.openProduct(this, it as Product) } }
        viewModel.models.observe(viewLifecycleOwner) { event ->
            @Suppress("UNCHECKED_CAST")
            event.handleIfNot { CatalogNavigation.openProducts(this, ProductsVM.ProductsArgs(null, null, (it as List<String?>).filterNotNull())) }
        }
        viewModel.url.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it as String))) }
        }
        // Categories still held by the view model mean this view is rebuilt from the back stack,
        // so nothing is fetched again.
        if (savedInstanceState == null && viewModel.categories.value == null) load()
    }

    private fun load() {
        // The error view is hidden before the retry, so it appears again only if a new error
        // arrives.
        binding.ioExceptionBinding.root.isVisible = false
        viewModel.loadSections()
        viewModel.loadCategories()
    }

    /**
     * A category with sub-categories shows them, one marked isBrowser opens its url in the browser,
     * and the others go where their link leads.
     */
    private fun onCategoryClick(category: Category) {
        // isBrowser is checked before hasChildren, and null flags count as false. An isBrowser
        // category with a blank url falls through to the checks below.
        if (category.isBrowser == true && !category.url.isNullOrBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(category.url)))
        } else if (category.hasChildren == true) {
            // The catalog's type is passed on, so deeper levels keep it.
            CatalogNavigation.openCategories(this, CategoriesVM.Args(category, viewModel.args.type))
        } else {
            viewModel.openCategory(category)
        }
    }
}
