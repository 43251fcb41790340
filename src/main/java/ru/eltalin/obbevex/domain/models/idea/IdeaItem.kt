/*
 * One item inside an idea, with image, name and url; sectionId uses the key section_id, and the
 * class is carried as JSON and Parcelable.
 */
package ru.eltalin.obbevex.domain.models.idea

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IdeaItem(
    val id: String?,
    val image: String?,
    val name: String?,
    @Json(name = "section_id") val sectionId: String?,
    val url: String?
) : Parcelable
