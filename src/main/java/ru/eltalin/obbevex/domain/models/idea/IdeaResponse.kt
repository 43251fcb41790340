/*
 * Holds the list of ideas carried by one response; the list itself may be null.
 */
package ru.eltalin.obbevex.domain.models.idea

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.BaseResponse

@Parcelize
@JsonClass(generateAdapter = true)
data class IdeaResponse(
    val ideas: List<Idea>?
) : BaseResponse()
