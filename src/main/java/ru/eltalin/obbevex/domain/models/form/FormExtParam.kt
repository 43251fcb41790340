/*
 * Parcelable holder for a single nullable id read from JSON.
 */
package ru.eltalin.obbevex.domain.models.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class FormExtParam(
    val id: String?
): Parcelable
