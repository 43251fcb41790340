/*
 * Both detail methods end in postRegionLog, which moves to the IO dispatcher so that a caller on
 * the main thread does not block on the network call.
 */
package app.data

import app.auth.AppServiceProvider
import app.logs.LogsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a failed request's address and error to the server's log endpoint. A failure to log is
 * only printed, so the caller's own error stays the one that is reported.
 */
class LogsRepositoryImpl(
    private val appServiceProvider: AppServiceProvider
) : LogsRepository {

    /**
     * Body and error are joined by a newline with nulls dropped: body "{}" and error "500" give
     * "{}\n500", and both null give an empty message.
     */
    override suspend fun logRequestError(requestUrl: String, regionId: Long?, requestBody: String?, error: String?) =
        postRegionLog(regionId, requestUrl, listOfNotNull(requestBody, error).joinToString("\n"))

    /**
     * The request URL is passed on as the method argument.
     */
    override suspend fun logDetailError(regionId: Long?, requestUrl: String, error: String?) =
        postRegionLog(regionId, requestUrl, error)

    override suspend fun postRegionLog(regionId: Long?, method: String, message: String?) {
        withContext(Dispatchers.IO) {
            try {
                // A null message is sent as an empty string.
                appServiceProvider.api.sendLog(regionId, method, message.orEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
