/*
 * Holds the state behind a product-set filter dialog. It reads arguments carrying the current
 * product response, sort, category and search text, lets the dialog change one filter criterion at
 * a time, and reloads products for the changed filter. Each setter changes a filter object and
 * passes it to applyFilter, which reports progress, results and failures through three LiveData
 * streams. The nested Parcelable arguments class and newInstance carry those arguments into the
 * dialog under the key "args".
 */
package ru.eltalin.obbevex.presentation.main.products_set.products_set_filter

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
import app.livedata.postEvent as publish
import app.product2.ProductListUseCase
import app.product3.ProductFilterMapper
import kotlinx.coroutines.launch
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.product.ProductResponse
import ru.eltalin.obbevex.domain.models.product.ProductSort
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter
import ru.eltalin.obbevex.domain.models.product.filter.Size
import su.ias.obbevex.R

class ProductsSetFilterVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val getProductListUseCase: ProductListUseCase,
    private val productUtilRepository: ProductFilterMapper,
    ) : ViewModel() {

    /**
     * Read under the same "args" key that newInstance puts into the dialog's bundle.
     */
    val args = handle.getOrThrow<ProductsSetFilterArgs>("args")

    private val loadingData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingData

    private val errorData = MutableLiveData<Event<MessagePopup.Args>>()
    val errorState: LiveData<Event<MessagePopup.Args>> = errorData

    private val productsData = MutableLiveData<ProductResponse?>()
    val productsState: LiveData<ProductResponse?> = productsData

    /**
     * Writes the range into the filter's price field. The range must hold at least two values,
     * lower bound first; for example [10f, 50f] gives Size(10, 50, null, null).
     */
    fun setSizeRange(range: List<Float>) {
        // When a filter already exists in args, it is changed in place, so the new criterion adds
        // to earlier choices instead of replacing them.
        val filter = args.productResponse.filters?.filter
            ?: productUtilRepository.toProductFilter(args.productResponse.filters?.filter?.sectionId ?: "")
        filter.price = Size(range[0], range[1], null, null)
        applyFilter(filter)
    }

    fun setBrandFilter(bar: Map<String, String>) {
        val filter = args.productResponse.filters?.filter
            ?: productUtilRepository.toProductFilter(args.productResponse.filters?.filter?.sectionId ?: "")
        filter.bar = bar
        applyFilter(filter)
    }

    fun setExtraProperties(extraProp: Map<String, List<String>>) {
        val filter = args.productResponse.filters?.filter
            ?: productUtilRepository.toProductFilter(args.productResponse.filters?.filter?.sectionId ?: "")
        filter.extraProp = extraProp
        applyFilter(filter)
    }

    fun setColorsFilter(colors: List<String>) {
        // Like the other setters, this one edits the filter object held in args.
        val filter = args.productResponse.filters?.filter
            ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )
        filter.colors = colors
        applyFilter(filter)
    }

    fun setPriceRange(range: List<Float>, size: Size?) {
        val filter = args.productResponse.filters?.filter
            ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )
        // Writes into depth, taking the unit from the passed Size; the unit is null when size is
        // null.
        filter.depth = Size(range[0], range[1], null, size?.unit)
        applyFilter(filter)
    }


    fun setWeightRange(range: List<Float>, size: Size?) {
        val filter = args.productResponse.filters?.filter
            ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )
        // Writes into height with the same lower, upper and unit rules as the other range setters.
        filter.height = Size(range[0], range[1], null, size?.unit)
        applyFilter(filter)
    }

    fun setHeightRange(range: List<Float>, size: Size?) {
        val filter = args.productResponse.filters?.filter
            ?: productUtilRepository.toProductFilter(
                args.productResponse.filters?.filter?.sectionId ?: ""
            )
        // Writes into length; range[0] and range[1] become the bounds.
        filter.length = Size(range[0], range[1], null, size?.unit)
        applyFilter(filter)
    }

    /**
     * Runs on viewModelScope, so a request still running when the view model is cleared is
     * cancelled.
     */
    fun applyFilter(filter: ProductFilter?) {
        viewModelScope.launch {
            loadingData.value = true
            try {
                // Always asks for page 1 and does not use args.page. A null categoryId is sent as
                // an empty string.
                val response = getProductListUseCase.load(
                    args.categoryId ?: "",
                    args.searchText,
                    args.sort,
                    filter,
                    1
                ) as ProductResponse
                productsData.value = response
            } catch (e: Exception) {
                e.printStackTrace()
                loadingData.value = false
                errorData.publish(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            // Reached on both success and failure, so the loading indicator is always cleared.
            loadingData.value = false
        }
    }

    fun getProductsCountText(productsCount: Int): String  = productUtilRepository.getFilterLabel(productsCount)

    /**
     * Unlike the setters, this stores the freshly mapped filter back into args, so later setter
     * calls start from the reset state. If filters is null, the assignment is skipped, but the
     * fresh filter is still applied.
     */
    fun resetFilter() {
        val filter = productUtilRepository.toProductFilter(
            args.productResponse.filters?.filter?.sectionId ?: ""
        )
        args.productResponse.filters?.filter = filter
        applyFilter(filter)
    }

    class ProductsSetFilterArgs(
        val requestKey: String,
        val page: Int,
        val productResponse: ProductResponse,
        val sort: ProductSort?,
        val categoryId: String?,
        val searchText: String?
    ) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them. requestKey and
         * productResponse are asserted non-null, so a parcel with either one missing throws here.
         */
        constructor(parcel: Parcel) : this(
            requestKey = parcel.readString()!!,
            page = parcel.readInt(),
            productResponse = parcel.readParcelable(ProductsSetFilterArgs::class.java.classLoader)!!,
            sort = parcel.readParcelable(ProductsSetFilterArgs::class.java.classLoader),
            categoryId = parcel.readString(),
            searchText = parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestKey)
            parcel.writeInt(page)
            parcel.writeParcelable(productResponse, flags)
            parcel.writeParcelable(sort, flags)
            parcel.writeString(categoryId)
            parcel.writeString(searchText)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks for a static CREATOR to rebuild the object from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ProductsSetFilterArgs> {
            override fun createFromParcel(parcel: Parcel): ProductsSetFilterArgs {
                return ProductsSetFilterArgs(parcel)
            }

            override fun newArray(size: Int): Array<ProductsSetFilterArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Builds the dialog and puts the arguments under "args", the key the view model's
         * SavedStateHandle reads.
         */
        fun newInstance(args: ProductsSetFilterArgs): ProductsSetFilterDialog {
            val dialog = ProductsSetFilterDialog()
            dialog.arguments = bundleOf("args" to args)
            return dialog
        }
    }

}
