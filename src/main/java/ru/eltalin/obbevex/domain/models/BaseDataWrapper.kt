package ru.eltalin.obbevex.domain.models

import com.squareup.moshi.JsonClass
import result.Outcome

/**
 * Status and errors are nullable, so a missing key reads as null; data is required (its adapter
 * rejects a missing or null data), and is nullable only when T is.
 */
@JsonClass(generateAdapter = true)
data class BaseDataWrapper<T>(
    val status: Outcome?,
    val data: T,
    val errors: List<BaseResponseError>?
)
