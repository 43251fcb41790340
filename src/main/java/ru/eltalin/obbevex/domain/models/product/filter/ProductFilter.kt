/*
 * Product query filter with every field nullable and all but supplier reassignable. It holds Size
 * values for dimensions and price, colors, extra property lists per key, region and section ids,
 * and bar and supplier maps.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductFilter(
    var bar: Map<String, String>?,
    var colors: List<String>?,
    var depth: Size?,
    @Json(name = "extra_prop")
    var extraProp: Map<String, List<String>>?,
    var height: Size?,
    var length: Size?,
    @Json(name = "price")
    var price: Size?,
    @Json(name = "region_id")
    var regionId: Long?,
    @Json(name = "section_id")
    var sectionId: String?,
    val supplier: Map<String, String>?
) : Parcelable
