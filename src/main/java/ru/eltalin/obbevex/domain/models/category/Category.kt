/*
 * Holds one category with every property nullable and parcelable, and Moshi generates its JSON
 * adapter. All defaults are null except isBrowser, which is false; the adapter relies on these
 * defaults when a key is missing.
 */
package ru.eltalin.obbevex.domain.models.category

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Category (

        val id: String? = null,
        val count: Long? = null,
        @Json(name = "depth_level")
        val depthLevel: Long? = null,
        @Json(name = "has_children")
        val hasChildren: Boolean? = null,
        val icon: String? = null,
        val isBrowser: Boolean? = false,
        val name: String? = null,
        val parent_id: String? = null,
        @Json(name = "section_id")
        val sectionId: String? = null,
        val sort: Long? = null,
        val url: String? = null
): Parcelable
