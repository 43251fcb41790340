/*
 * Holds paging counts, each nullable so that a missing value stays null instead of becoming zero,
 * and is Parcelable.
 */
package ru.eltalin.obbevex.domain.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Pagination(val curPage: Int?, val itemsCount: Int?, val pagesCount: Int?, val pageSize: Int?) : Parcelable
