/*
 * Models a paged product-list response that can be built from JSON by ProductResponseJsonAdapter
 * and passed between Android components as a Parcelable. The secondary constructor and
 * writeToParcel together define the parcel layout: filters, models, moduleSystem, pagination,
 * sort, then sortList. Both must follow the same order, or every later read shifts. Each nullable
 * list is stored as a presence flag, then its size, then its items.
 */
package ru.eltalin.obbevex.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.Pagination
import ru.eltalin.obbevex.domain.models.module_system.ModuleSystem
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilters

/**
 * Moshi finds the adapter for this annotation by its class-name convention, which is why the class
 * in ProductResponseJsonAdapter.kt is named as it is.
 */
@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "filters")
    val filters: ProductFilters?,
    @Json(name = "models")
    var models: List<Product>?,
    @Json(name = "moduleSystem")
    val moduleSystem: ModuleSystem?,
    @Json(name = "pagination")
    val pagination: Pagination?,
    @Json(name = "sort")
    val sort: ProductSort?,
    @Json(name = "sort_list")
    val sortList: List<ProductSort>?
): BaseResponse() {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the CREATOR below is the
     * only caller.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(ProductResponse::class.java.classLoader),
        // A zero flag marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Product?>(size).apply {
                repeat(size) { add(parcel.readParcelable(ProductResponse::class.java.classLoader)) }
            } as List<Product>
        },
        parcel.readParcelable(ProductResponse::class.java.classLoader),
        parcel.readParcelable(ProductResponse::class.java.classLoader),
        parcel.readParcelable(ProductResponse::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ProductSort?>(size).apply {
                // sortList uses the same flag, size and items layout as models.
                repeat(size) { add(parcel.readParcelable(ProductResponse::class.java.classLoader)) }
            } as List<ProductSort>
        })

    /**
     * For example, two models are written as 1, then 2, then two parcelables, while a null models
     * list is written as a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(filters, flags)
            // models is a var, so it is copied into a local to let the null check smart-cast and
            // to iterate a stable reference.
            val modelList = models
            if (modelList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(modelList.size)
                for (model in modelList) {
                    writeParcelable(model, flags)
                }
            }
            writeParcelable(moduleSystem, flags)
            writeParcelable(pagination, flags)
            writeParcelable(sort, flags)
            val sorts = sortList
            if (sorts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sorts.size)
                for (item in sorts) {
                    writeParcelable(item, flags)
                }
            }
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProductResponse> {
        override fun createFromParcel(parcel: Parcel): ProductResponse {
            return ProductResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
