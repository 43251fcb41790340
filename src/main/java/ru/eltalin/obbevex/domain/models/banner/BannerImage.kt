/*
 * Image height, url and width. The constructor has no defaults, so all three must be passed, even
 * when null.
 */
package ru.eltalin.obbevex.domain.models.banner

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BannerImage(
    @Json(name = "height") val height: Int?,
    @Json(name = "url") val url: String?,
    @Json(name = "width") val width: Int?
) : Parcelable
