/*
 * Nullable color option for product filters, mapped from JSON with preview_picture renamed and
 * passable as a Parcelable.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Color(
    val id: String?,
    val name: String?,
    @Json(name = "preview_picture")
    val previewPicture: String?
) : Parcelable
