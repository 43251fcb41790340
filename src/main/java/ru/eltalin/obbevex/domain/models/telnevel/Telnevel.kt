/*
 * Parcelable holder for an optional, mutable sum that defaults to null.
 */
package ru.eltalin.obbevex.domain.models.telnevel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class Telnevel(
    @Json(name = "sum")
    var sum: Float? = null
): Parcelable
