/*
 * Adds a nullable list of categories to the fields of BaseResponse, and the result is parcelable
 * and readable by Moshi.
 */
package ru.eltalin.obbevex.domain.models.category

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
@Parcelize
data class CategoryResponse (

        val categories: List<Category>?

): BaseResponse() ,Parcelable
