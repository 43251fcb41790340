/*
 * Wraps the list of product sets from a JSON response, extending BaseResponse and also being
 * Parcelable.
 */
package ru.eltalin.obbevex.domain.models.set

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.BaseResponse

@Parcelize
@JsonClass(generateAdapter = true)
data class SetResponse(
    val sets: List<Set>?,
) : BaseResponse(), Parcelable
