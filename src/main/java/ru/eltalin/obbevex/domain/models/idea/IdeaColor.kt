/*
 * One colour option of an idea, with image, title and a selected flag, carried as JSON and
 * Parcelable.
 */
package ru.eltalin.obbevex.domain.models.idea

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IdeaColor(
    val id: String?,
    val image: String?,
    val selected: Boolean?,
    val title: String?
) : Parcelable
