/*
 * Backs a product filter dialog: each setter takes the filter from the passed-in product response,
 * or builds one through the mapper, changes one field and calls loadProducts. loadProducts fetches
 * page 1 with the query, section, sort and that filter, then publishes the result, the loading
 * flag and any error as LiveData for the dialog to observe. The product response inside the Args
 * read from saved state is the shared state: setters change its filter in place when it has one,
 * and resetFilter replaces that filter.
 */
package ru.eltalin.obbevex.presentation.main.products.products_filter

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.product2.ProductSearchUseCase
import app.product3.ProductFilterMapper
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter
import ru.eltalin.obbevex.domain.models.product.filter.Size
import su.ias.obbevex.R

class ProductsFilterVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val getProductsUseCase: ProductSearchUseCase,
    private val productUtilRepository: ProductFilterMapper
) : ViewModel() {

    companion object {
        /**
         * Stores args under the "args" key, the same key the view model reads at construction, so
         * the two must change together.
         */
        fun newInstance(args: Args): ProductsFilterDialog {
            val dialog = ProductsFilterDialog()
            dialog.arguments = bundleOf(
                "args" to args
            )
            return dialog
        }
    }

    /**
     * Parcelize generates the Parcelable code, so every property type, ProductResponse included,
     * must itself be parcelable for the bundle to be written.
     */
    @Parcelize
    class Args(val requestKey: String, val page: Int, val productResponse: ProductResponse, val sectionIds: List<String>?, val sort: ProductSort?, val sectionId: String, val query: String?) :
        Parcelable {}

    val args: Args = handle.getOrThrow("args")

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<Event<MessagePopup.Args>>()
    val error: LiveData<Event<MessagePopup.Args>> = mutableError

    private val mutableProducts = MutableLiveData<ProductResponse>()
    val products: LiveData<ProductResponse> = mutableProducts

    fun setBrandFilter(bar: Map<String, String>) {

        // When the response has no filter, the fallback is built fresh and never stored, so the
        // change is not kept for the next setter call. An existing filter is changed in place
        // instead.
        val f =
            args.productResponse.filters?.filter ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )

        f.bar=bar

        loadProducts(f)

    }
    fun setColors(colors: List<String>) {
        // Like the brand, price and size setters, this one changes args.productResponse's own
        // filter when there is one, so the colors stay in later loads.
        val f =
            args.productResponse.filters?.filter ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            ).copy()

        f.colors=colors

        loadProducts(f)
    }
    fun setExtraProperties(extraProp: Map<String, List<String>>) {
        val f =
            args.productResponse.filters?.filter ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )

        f.extraProp = extraProp

        loadProducts(f)
    }

    fun getProductsCountText(productsCount: Int) = productUtilRepository.getFilterLabel(productsCount)

    fun resetFilter() {

        val f = productUtilRepository.toProductFilter(
            args.productResponse.filters?.filter?.sectionId ?: ""
        )
        // Stored back so later setters start from the cleared filter; when filters is null nothing
        // is stored.
        args.productResponse.filters?.filter = f
        loadProducts(f)
    }


    fun setPriceRange(range: List<Float>) {


        val f =
            args.productResponse.filters?.filter ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )

        // range must hold at least two values and only the first two are used; a shorter list
        // throws IndexOutOfBoundsException before any load starts.
        f.price = Size(range[0], range[1], null, null)
        loadProducts(f)
    }







    fun setWeightRange(range: List<Float>, weightUnit: Size?) {
        val f =
            args.productResponse.filters?.filter ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )

        // The unit comes from the passed Size, or is null when none is given.
        f.depth =
            Size(range[0], range[1], null, weightUnit?.unit)

        loadProducts(f)
    }

    fun setSizeRange(range: List<Float>, sizeUnit: Size?) {
        val f =
            args.productResponse.filters?.filter ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )

        f.height =
            Size(range[0], range[1], null, sizeUnit?.unit)

        loadProducts(f)
    }

    fun setHeightRange(range: List<Float>, heightUnit: Size?) {
        val f =
            args.productResponse.filters?.filter ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )

        f.length =
            Size(range[0], range[1], null, heightUnit?.unit)

        loadProducts(f)
    }


    fun loadProducts(f: ProductFilter) {
        // Each call starts a separate coroutine and earlier ones are not cancelled, so when
        // several overlap, whichever finishes last sets products.
        viewModelScope.launch {

            mutableLoading.value = true

            // Always asks for page 1, whatever args.page holds. A result of another type fails the
            // cast and goes to the catch like any load error.
            try {

                // Section id is only sent when there is no search query
                val result = getProductsUseCase.load(
                    args.query,
                    if (args.query.isNullOrBlank()) args.sectionId else null,
                    args.sectionIds,
                    args.sort,
                    f,
                    1
                ) as ProductResponse

                mutableProducts.value = result

            } catch (ex: Exception) {
                ex.printStackTrace()

                mutableLoading.value = false

                // The message falls back to the generic error string when the exception carries
                // none.
                mutableError.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        ex.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            // Runs after success and after any caught exception, so the loading flag ends false in
            // both cases.
            mutableLoading.value = false
        }
    }

}
