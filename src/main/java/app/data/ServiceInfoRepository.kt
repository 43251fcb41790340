/*
 * Fetches the content items for a service id on the IO dispatcher, throwing an ApiException with
 * the response message when the response carries its error flag.
 */
package app.data

import app.auth.AppServiceProvider
import app.domain.ServiceInfoSource
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceInfoRepository(private val appServiceProvider: AppServiceProvider): ServiceInfoSource {

    override suspend fun fetchServiceInfo(id: Long) = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.getServiceContent(id, "n").data
        if (response.error) throw ApiException(response.message)
        response.items
    }
}
