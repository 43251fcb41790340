/*
 * Sends a single string to the API's invite call on the IO dispatcher and returns the message from
 * the response body.
 */
package app.data

import app.auth.AppServiceProvider
import app.domain.StringRequestSource
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StringRequestRepository(
    private val appServiceProvider: AppServiceProvider
) : StringRequestSource {

    override suspend fun fetchMessage(value: String): String = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.invite(value)
        val body = response.data
        if (body.error) {
            throw ApiException(body.message)
        }
        // A null message on success comes back as an empty string.
        body.message.orEmpty()
    }
}
