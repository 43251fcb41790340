/*
 * Binds BasketVM's LiveData to the basket layout and forwards the adapter's taps to the view
 * model. Data flows in a loop: a change in the stored basket (basketFlowLive) calls loadBasket,
 * the priced result arrives in basketLive, showBasket passes it to updateProductItems, and the
 * grouped items come back through productItemsLive to the adapter. The apply button runs
 * loadBasket with its last flag true, and authLive then picks checkout or sign-in. One-shot events
 * are read through hasBeenHandled/getContent so they act once per delivery. The binding exists
 * only while the view does, and every observer is tied to viewLifecycleOwner.
 */
package ru.eltalin.obbevex.presentation.main.basket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket.BasketAdapter
import app.basket.BasketFragmentBase
import app.format.formatWithSpaces
import app.navigation2.ScreenType
import app.navigation3.navigateWithArgs
import app.ui.binding.BasketFragmentBinding
import app.ui.ext.hide
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.basket.Basket
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import ru.eltalin.obbevex.presentation.auth.AuthActivity
import ru.eltalin.obbevex.presentation.main.create_order.CreateOrderVM
import ru.eltalin.obbevex.presentation.main.info_dialog.InfoVM
import ru.eltalin.obbevex.presentation.main.products.product.ProductVM
import su.ias.obbevex.R
import ui.fragment.FragmentManagerExtensionsKt.showDialogIfAbsent
import ui.fragment.clearOnViewDestroy

/**
 * The basket tab: the items grouped by supplier, their quantities, favourites and removal, the
 * totals and discounts of the server's basket, and the way on to checkout (signed in) or to sign in.
 */
class BasketFragment : BasketFragmentBase() {

    /**
     * This is assigned in onCreateView. The observers use viewLifecycleOwner, so none of them runs
     * after the view this binding refers to has gone.
     */
    private var binding by clearOnViewDestroy<BasketFragmentBinding>()

    private val viewModel by viewModels<BasketVM>()

    /**
     * The adapter outlives the view: onViewCreated attaches it to each new RecyclerView and sets
     * its listeners again.
     */
    private val adapter = BasketAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The title is set whenever this fragment builds its menu, so it follows the fragment onto
        // the screen.
        requireActivity().setTitle(R.string.basket_title)
        // Any items already in the menu are removed before basket_menu is inflated, so only this
        // fragment's items show.
        menu.clear()
        inflater.inflate(R.menu.basket_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mi_basket_clear) {
            viewModel.clearBasket()
            return true
        }
        // Other menu items are left to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BasketFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvBasketProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBasketProducts.adapter = adapter
        adapter.onIncreaseClickListener = { viewModel.increaseItem(it) }
        adapter.onDecreaseClickListener = { viewModel.decreaseItem(it) }
        adapter.onRemoveClickListener = { viewModel.deleteItem(it) }
        // The view model takes a list, so the single item is wrapped in one.
        adapter.onFavoriteChangeListener = { item, isFavorite -> viewModel.setFavorite(listOf(item), isFavorite) }
        adapter.onItemClickListener = { openProduct(it) }

        binding.empty.btnEmptyBasketToCatalog.setOnClickListener { viewModel.refreshUtils() }
        // Prices are checked with the server again, then the view model says whether the user may
        // go on to checkout.
        binding.basketInfo.applyButton.setOnClickListener {
            // The quantities are read from the view model at the time of the tap.
            viewModel.loadBasket(null, viewModel.getItemQuantities(), true)
        }

        viewModel.loadingLive.observe(viewLifecycleOwner) {
            binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.refreshEventLive.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                // The content is taken and dropped; only the arrival of the event matters here.
                event.getContent()
                binding.plug.root.hide()
            }
        }
        viewModel.errorEventLive.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                binding.ioException.root.visibility = View.VISIBLE
            }
        }
        viewModel.messageEventLive.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                // The message is anchored to this fragment's root view.
                MessagePopup.create(requireContext(), view, event.getContent())
            }
        }
        viewModel.basketLive.observe(viewLifecycleOwner) { showBasket(it) }
        viewModel.productItemsLive.observe(viewLifecycleOwner) { items ->
            // Keys are never null: item positions and non-blank supplier titles.
            @Suppress("UNCHECKED_CAST")
            adapter.setGroupedItems(items as Map<String, BasketItem?>)
        }
        viewModel.discountTotalLive.observe(viewLifecycleOwner) { showDiscount(it) }
        // The discount's title opens what the discounts are made of.
        viewModel.discountTextLive.observe(viewLifecycleOwner) { text ->
            binding.basketInfo.discountTitle.setOnClickListener {
                val dialog = InfoVM.create(InfoVM.InfoArgs(getString(R.string.dialog_info_discount_title), text))
                // The dialog is shown through showDialogIfAbsent under the tag INFO_DIALOG.
                showDialogIfAbsent(parentFragmentManager, dialog, "INFO_DIALOG")
            }
        }
        viewModel.favoritesLive.observe(viewLifecycleOwner) { adapter.setFavoriteIds(it) }
        // Any change of the stored basket (here or on another screen) is priced by the server again.
        viewModel.basketFlowLive.observe(viewLifecycleOwner) { viewModel.loadBasket(null, it, false) }
        viewModel.authLive.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                if (event.getContent()) {
                    // True goes to checkout with the current quantities; false starts
                    // AuthActivity.
                    navigateWithArgs(R.id.create_order_fragment, CreateOrderVM.Args(viewModel.getItemQuantities()))
                } else {
                    startActivity(Intent(requireContext(), AuthActivity::class.java))
                }
            }
        }
    }

    private fun showBasket(basket: Basket?) {
        // The basket is shown again (loaded, changed or emptied): an earlier connection error no
        // longer stands over it.
        binding.ioException.root.visibility = View.GONE
        // A null basket, null items and an empty list all count as empty.
        val isEmpty = basket?.items.isNullOrEmpty()
        binding.empty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvBasketProducts.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.basketInfo.root.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // isNullOrEmpty on basket?.items does not smart-cast basket itself. The explicit null
        // check lets the lines below use it as non-null.
        if (basket == null || isEmpty) {
            adapter.setGroupedItems(mapOf())
            return
        }
        // This feeds productItemsLive, whose observer fills the adapter.
        viewModel.updateProductItems(basket)
        // oldPrice fills the price line and price fills the total. A null value in either shows as
        // 0.
        binding.basketInfo.priceText.text =
            String.format(getString(R.string.price), (basket.oldPrice ?: 0f).formatWithSpaces())
        binding.basketInfo.totalText.text =
            String.format(getString(R.string.price), (basket.price ?: 0f).formatWithSpaces())
    }

    private fun showDiscount(total: String?) {
        // A null or blank total hides both the discount title and its text.
        val visibility = if (total.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.basketInfo.discountTitle.visibility = visibility
        binding.basketInfo.discountText.visibility = visibility
        binding.basketInfo.discountText.text = String.format(getString(R.string.discount_rub), total)
    }

    private fun openProduct(item: BasketItem) {
        // An item without a modelId opens nothing; prodId is passed along as the second argument.
        val productId = item.modelId ?: return
        navigateWithArgs(R.id.product_graph, ProductVM.ProductArgs(productId, item.prodId, ScreenType.MAIN_TYPE))
    }
}
