/*
 * Parcelable pair of an optional nested FormExtParam and an optional title string.
 */
package ru.eltalin.obbevex.domain.models.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class FormExt(
    val params: FormExtParam?,
    val title: String?
): Parcelable
