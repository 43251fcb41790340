/*
 * Parcelable wrapper for a nullable list of FormExt entries, read from the JSON key "enum_ext".
 */
package ru.eltalin.obbevex.domain.models.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class FormParam(
    @Json(name = "enum_ext")
    val enumExt: List<FormExt>?
): Parcelable
