/*
 * Maps a banner's id, image, link, models, sort key, section and url from JSON keys such as
 * link_id and section_name. Every property is a mutable var defaulting to null, so any key may be
 * absent.
 */
package ru.eltalin.obbevex.domain.models.banner

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "img") var img: String? = null,
    @Json(name = "link_id") var linkId: String? = null,
    @Json(name = "link_type") var linkType: String? = null,
    @Json(name = "models") var models: List<String?>? = null,
    @Json(name = "sort") var sort: String? = null,
    @Json(name = "section_name") var sectionName: String? = null,
    @Json(name = "url") var url: String? = null
) : Parcelable
