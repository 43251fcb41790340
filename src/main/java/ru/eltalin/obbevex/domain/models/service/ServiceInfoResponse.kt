/*
 * Wraps a nullable list of ServiceInfo together with the fields it inherits from BaseResponse.
 */
package ru.eltalin.obbevex.domain.models.service

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
@Parcelize
data class ServiceInfoResponse(
    val items: List<ServiceInfo>?
) : BaseResponse()
