/*
 * ArArFragment calls this view model in a set order. onProductAdded comes when the sheet picks a
 * product, and onModelReady once its file is fetched. onAnchorPlaced and onAnchorSelected follow
 * as the scene reports anchors, and removeSelected comes before the fragment removes the returned
 * anchor from the scene. products and selected are LiveData that the fragment observes, while
 * anchors and selectedHash are plain fields. Basket and favourite calls run in viewModelScope on
 * the product shown at tap time, and failures come back as one-shot error events.
 */
package ru.eltalin.obbevex.presentation.ar.main.ar_ar

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEventDispatcher
import app.favorites2.SetFavoriteUseCase
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import repositories.FavoritesRepository
import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * The AR page: the product being put into the room, the products of the scene and the placed
 * models (by the hash of their anchor), and which one is selected; the shown product is bought or
 * marked a favourite as on its card.
 */
class ArArVM(
    handle: SavedStateHandle,
    private val increaseBasketItemUseCase: AnalyticsEventDispatcher,
    favoritesRepository: FavoritesRepository,
    private val setFavoriteUseCase: SetFavoriteUseCase,
) : ViewModel() {

    companion object {
        /**
         * Stores Args under the "args" key that the handle reads below.
         */
        fun newInstance(args: Args): ArArFragment =
            ArArFragment().apply { arguments = bundleOf("args" to args) }
    }

    val args: Args = handle.getOrThrow("args")

    @Parcelize
    class Args(val productItem: ProductItem) : Parcelable

    /** The product whose model is fetched or put next: the opening one, then each added one. */
    var currentProduct: ProductItem = args.productItem
        private set

    private val productsMutable = MutableLiveData<List<ProductItem>>(emptyList())

    /** The products of the scene, in the order their models became ready. */
    val products: LiveData<List<ProductItem>> = productsMutable

    /**
     * Maps each anchor hash to the product it was placed as; several hashes can point to one
     * product.
     */
    private val anchors = mutableMapOf<Int, ProductItem>()
    /**
     * Hash of the selected anchor. It is null after removeSelected until the scene selects another
     * anchor.
     */
    private var selectedHash: Int? = null

    private val selectedMutable = MutableLiveData<ProductItem?>(args.productItem)

    /** The product shown over the scene: the selected model's, else the current one. */
    val selected: LiveData<ProductItem?> = selectedMutable

    /** Model ids of the favourites. */
    val favorites: LiveData<List<String>> = favoritesRepository.observeFavorites().asLiveData()

    /**
     * Falls back to currentProduct whenever selected holds null.
     */
    private val shown: ProductItem get() = selectedMutable.value ?: currentProduct

    /** Whether the shown product is a favourite. */
    fun isShownFavorite(): Boolean = favorites.value?.contains(shown.modelId) ?: false

    private val errorMutable = MutableLiveData<Event<String?>>()

    /** The message of a purchase or favourite change the server refused. */
    val error: LiveData<Event<String?>> = errorMutable

    /**
     * Makes the picked product current right away, before its model is fetched, and shows it over
     * the scene.
     */
    fun onProductAdded(product: ProductItem) {
        currentProduct = product
        selectedMutable.value = product
    }

    /** The model's file is at hand: the product joins the scene once. */
    fun onModelReady(product: ProductItem) {
        // Products are deduplicated by id, so a product whose model is fetched twice, for example
        // picked again from the sheet, appears in the list once.
        val products = productsMutable.value.orEmpty()
        if (products.none { it.id == product.id }) {
            productsMutable.value = products + product
        }
    }

    fun onAnchorPlaced(hash: Int) {
        // A new anchor is filed under currentProduct, the product whose model was loaded last, and
        // it is selected at once.
        anchors[hash] = currentProduct
        onAnchorSelected(hash)
    }

    fun onAnchorSelected(hash: Int) {
        selectedHash = hash
        // A hash that was never placed shows currentProduct instead.
        selectedMutable.value = anchors[hash] ?: currentProduct
    }

    /**
     * Forgets the selected model and returns its anchor's hash for the scene to remove; a product
     * with no other model left leaves the scene's list.
     */
    fun removeSelected(): Int? {
        // With no selection this returns null, so the caller removes nothing.
        val hash = selectedHash ?: return null
        selectedHash = null
        val product = anchors.remove(hash)
        // A product leaves the list only with its last anchor. For example, if anchors 11 and 12
        // are both product A, removing 11 keeps A, and removing 12 afterwards drops it.
        if (product != null && anchors.values.none { it.id == product.id }) {
            productsMutable.value = productsMutable.value.orEmpty().filter { it.id != product.id }
        }
        // The selection falls back to the current product, and selectedHash stays null until the
        // scene selects again.
        selectedMutable.value = currentProduct
        return hash
    }

    /** Puts one of the shown product into the basket, as the product card's buy button does. */
    fun addToBasket() {
        // The product is captured before launching, so a selection change during the call does not
        // change which product is sent.
        val product = shown
        viewModelScope.launch {
            try {
                increaseBasketItemUseCase.sendProducts(listOf(product))
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception's message may be null, and the fragment then shows its generic
                // error text instead.
                errorMutable.postEvent(e.message)
            }
        }
    }

    /** Adds the shown product to the favourites or takes it out, as the product card's heart does. */
    fun toggleFavorite() {
        val product = shown
        // The state is read at tap time and the opposite is requested. A product not in the
        // favourites, including while favourites have not loaded yet and so read as false, is
        // therefore added.
        val favorite = isShownFavorite()
        viewModelScope.launch {
            try {
                setFavoriteUseCase.addProductNames(listOf(product), !favorite)
            } catch (e: Exception) {
                e.printStackTrace()
                errorMutable.postEvent(e.message)
            }
        }
    }
}
