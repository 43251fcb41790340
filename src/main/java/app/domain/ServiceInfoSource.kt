/*
 * Implementers supply fetchServiceInfo; getServiceInfo passes its regionId on as the id, so both
 * return the same nullable list.
 */
package app.domain

import ru.eltalin.obbevex.domain.models.service.ServiceInfo

/** Service pages of a region. Implemented by app.data.ServiceInfoRepository. */
interface ServiceInfoSource {
    suspend fun fetchServiceInfo(id: Long): List<ServiceInfo>?

    // Names the callers use.
    suspend fun getServiceInfo(regionId: Long): List<ServiceInfo>? = fetchServiceInfo(regionId)
}
