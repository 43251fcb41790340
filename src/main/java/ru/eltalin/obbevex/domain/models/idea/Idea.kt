/*
 * One idea with its colours and items, carried as JSON and as a Parcelable; sectionId uses the key
 * section_id, and title alone can be reassigned.
 */
package ru.eltalin.obbevex.domain.models.idea

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Idea(
    val id: String?,
    val categoriesCount: Int?,
    val colors: List<IdeaColor>?,
    val items: List<IdeaItem>?,
    @Json(name = "section_id") val sectionId: String?,
    var title: String?
) : Parcelable
