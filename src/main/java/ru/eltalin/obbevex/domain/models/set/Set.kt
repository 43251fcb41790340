/*
 * Describes a titled group of products, read from JSON and parcelable between Android components.
 */
package ru.eltalin.obbevex.domain.models.set

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.product.Product

/**
 * Every field is nullable, so JSON keys that are missing come through as null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Set(
    val itemsCount: Int?,
    val models: List<Product>?,
    val setCode: String?,
    val showMoreText: String?,
    val title: String?,
) : Parcelable
