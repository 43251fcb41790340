/*
 * Holds three nullable strings, content, title and url, read from same-named JSON keys and
 * passable between Android components through Parcelize.
 */
package ru.eltalin.obbevex.domain.models.service

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ServiceInfo(
    @Json(name = "content")
    val content: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?
) : Parcelable
