package ru.eltalin.obbevex.domain.models

import com.squareup.moshi.JsonClass
import result.Outcome

/**
 * Every field is nullable, so a missing key reads as null.
 */
@JsonClass(generateAdapter = true)
data class BaseDataWrapper<T>(
    val status: Outcome?,
    val data: T?,
    val errors: List<BaseResponseError>?
)
