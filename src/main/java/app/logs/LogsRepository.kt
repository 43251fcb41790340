/*
 * All three calls suspend and take a nullable region id, but their argument orders differ, and the
 * address arrives as requestUrl or as method.
 */
package app.logs

/** Reports failed requests to the server's log endpoint. Implemented by app.data.LogsRepositoryImpl. */
interface LogsRepository {
    suspend fun logRequestError(requestUrl: String, regionId: Long?, requestBody: String?, error: String?)
    suspend fun logDetailError(regionId: Long?, requestUrl: String, error: String?)
    suspend fun postRegionLog(regionId: Long?, method: String, message: String?)
}
