/*
 * Shows FavoritesVM's favourites in a ProductAdapter and passes the adapter's clicks back to the
 * view model. A row opens the product screen, its favourite mark removes it, and its basket button
 * adds that one item. The to-basket button sends the whole list through the same
 * increaseBasketItems call, with the flag set to true. The views follow the view model's LiveData,
 * and loadFavorites runs every time the view is created.
 */
package ru.eltalin.obbevex.presentation.main.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.favorites.FavoritesFragmentBase
import app.favorites.ProductAdapter
import app.navigation2.ScreenType
import app.navigation3.navigateWithArgs
import app.ui.binding.FavoritesBinding
import app.ui.ext.hide
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.presentation.main.products.product.ProductVM
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy

/**
 * The favourites tab: the favourite products, each with a way to the product, to the basket and out
 * of the favourites, and a button that puts them all into the basket.
 */
class FavoritesFragment : FavoritesFragmentBase() {

    private var binding by clearOnViewDestroy<FavoritesBinding>()

    private val viewModel by viewModels<FavoritesVM>()

    /**
     * Kept for the whole life of the fragment and attached to each new RecyclerView in
     * onViewCreated.
     */
    private val adapter = ProductAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The title is set when the menu is built, and the menu is emptied so that items added to
        // it earlier are not shown on this tab.
        requireActivity().setTitle(R.string.favorites_title)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvFavorites.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFavorites.adapter = adapter
        adapter.setOnItemClickListener { item: Any? -> openProduct(item as ProductItem) }
        // A single item is wrapped in a list, because unfavorite and increaseBasketItems both take
        // lists.
        adapter.setOnFavoriteClickListener { item: Any? -> viewModel.unfavorite(listOf(item as ProductItem)) }
        // The flag is false for a single row and true for the to-basket button below; FavoritesVM
        // decides what the flag changes.
        adapter.setOnBasketClickListener { item: Any? -> viewModel.increaseBasketItems(listOf(item as ProductItem), false) }

        // Sends whatever list favorites last published, not the adapter's copy.
        binding.btnToBasket.setOnClickListener { viewModel.increaseBasketItems(viewModel.favorites.value, true) }
        binding.vEmpty.btnEmptyFavoritesToCatalog.setOnClickListener { viewModel.resetMain() }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // getContent is called only to mark the event as handled; its value is not used.
        viewModel.refreshing.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                binding.vPlug.root.hide()
            }
        }
        viewModel.favoritesData.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                binding.vIoException.root.visibility = View.VISIBLE
            }
        }
        viewModel.message.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                MessagePopup.create(requireContext(), view, event.getContent())
            }
        }
        viewModel.favorites.observe(viewLifecycleOwner) { favorites ->
            adapter.setProducts(favorites)
            binding.vEmpty.root.visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
            binding.btnToBasket.visibility = if (favorites.isEmpty()) View.GONE else View.VISIBLE
        }
        // Basket items reach the adapter through their own LiveData, separately from the
        // favourites list.
        viewModel.basket.observe(viewLifecycleOwner) { adapter.setBasketItems(it) }

        // Runs on every view creation, so coming back to the tab loads the list again.
        viewModel.loadFavorites()
    }

    private fun openProduct(item: ProductItem) {
        // A product without a modelId is not opened. modelId is passed as the product id and
        // item.id as the second argument.
        val productId = item.modelId ?: return
        navigateWithArgs(R.id.product_graph, ProductVM.ProductArgs(productId, item.id, ScreenType.MAIN_TYPE))
    }
}
