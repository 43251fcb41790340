/*
 * Extra filter property with nullable id, name, type and variant strings, JSON-mappable and
 * Parcelable.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ExtraProps(
    val id: String?,
    val name: String?,
    val type: String?,
    val variants: List<String>?
) : Parcelable
