/*
 * Shows one level of the category tree: the children of the category in CategoriesVM.Args. Its
 * load, error and tap handling mirror the catalog tab. The title comes from the category's name
 * through findRouter(). Children are fetched by the category's id and section id, and only when
 * the view model holds no list yet. Navigation events from the view model go through
 * CatalogNavigation.open.
 */
package ru.eltalin.obbevex.presentation.main.categories_main.categories

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CategoriesBinding
import categories.CategoriesAdapter
import categories.Hilt_CategoriesFragment
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.presentation.main.categories_main.CatalogNavigation
import ui.fragment.clearOnViewDestroy
import ui.fragment.findRouter

/**
 * The sub-categories of a category (CategoriesVM.Args); a tap opens the deeper level or, for a
 * category without children, where its link leads.
 */
class CategoriesFragment : Hilt_CategoriesFragment() {

    private var binding: CategoriesBinding by clearOnViewDestroy()
    private val viewModel: CategoriesVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If findRouter() returns null, the title is left as it is.
        findRouter()?.title = viewModel.args.category.name
        val adapter = CategoriesAdapter { category -> onCategoryClick(category as Category) }
        binding.rvCategoriesMain.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategoriesMain.adapter = adapter
        // Tapping the error view retries the load.
        binding.ioException.root.setOnClickListener { load() }

        viewModel.loading.observe(viewLifecycleOwner) { binding.loader.root.isVisible = it }
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            binding.ioException.root.isVisible = false
            // A null or empty list shows the empty view.
            binding.empty.root.isVisible = categories.isNullOrEmpty()
            adapter.submitItems(categories)
        }
        viewModel.connectionError.observe(viewLifecycleOwner) { event -> event.handleIfNot { binding.ioException.root.isVisible = true } }
        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event.handleIfNot { MessagePopup.create(requireContext(), view, it) }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { event -> event.handleIfNot { CatalogNavigation.open(this, it) } }
        // If the view model already holds children, the view is being rebuilt and nothing is
        // fetched again.
        if (savedInstanceState == null && viewModel.categories.value == null) load()
    }

    private fun load() {
        binding.ioException.root.isVisible = false
        val category = viewModel.args.category
        // A null id or sectionId is sent as an empty string.
        viewModel.loadCategories(category.id.orEmpty(), category.sectionId.orEmpty())
    }

    private fun onCategoryClick(category: Category) {
        // The order matches the catalog tab: the browser first, then the children, then the view
        // model.
        if (category.isBrowser == true && !category.url.isNullOrBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(category.url)))
        } else if (category.hasChildren == true) {
            // The screen type from this level's args is passed on to the next level.
            CatalogNavigation.openCategories(this, CategoriesVM.Args(category, viewModel.args.screenType))
        } else {
            viewModel.openCategory(category)
        }
    }
}
