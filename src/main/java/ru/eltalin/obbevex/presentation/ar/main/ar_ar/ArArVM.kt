package ru.eltalin.obbevex.presentation.ar.main.ar_ar

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * The AR page: the product being put into the room, the products of the scene and the placed
 * models (by the hash of their anchor), and which one is selected.
 */
class ArArVM(handle: SavedStateHandle) : ViewModel() {

    companion object {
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

    private val anchors = mutableMapOf<Int, ProductItem>()
    private var selectedHash: Int? = null

    private val selectedMutable = MutableLiveData<ProductItem?>(args.productItem)

    /** The product shown over the scene: the selected model's, else the current one. */
    val selected: LiveData<ProductItem?> = selectedMutable

    fun onProductAdded(product: ProductItem) {
        currentProduct = product
        selectedMutable.value = product
    }

    /** The model's file is at hand: the product joins the scene once. */
    fun onModelReady(product: ProductItem) {
        val products = productsMutable.value.orEmpty()
        if (products.none { it.id == product.id }) {
            productsMutable.value = products + product
        }
    }

    fun onAnchorPlaced(hash: Int) {
        anchors[hash] = currentProduct
        onAnchorSelected(hash)
    }

    fun onAnchorSelected(hash: Int) {
        selectedHash = hash
        selectedMutable.value = anchors[hash] ?: currentProduct
    }

    /**
     * Forgets the selected model and returns its anchor's hash for the scene to remove; a product
     * with no other model left leaves the scene's list.
     */
    fun removeSelected(): Int? {
        val hash = selectedHash ?: return null
        selectedHash = null
        val product = anchors.remove(hash)
        if (product != null && anchors.values.none { it.id == product.id }) {
            productsMutable.value = productsMutable.value.orEmpty().filter { it.id != product.id }
        }
        selectedMutable.value = currentProduct
        return hash
    }
}
