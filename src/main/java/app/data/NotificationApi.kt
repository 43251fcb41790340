/*
 * Serves notifications for the NotificationSource contract. The suspend calls run on the IO
 * dispatcher against the service provider's api and cast each reply to NotificationResponse. A set
 * error flag becomes an ApiException carrying the reply message. The update stream and message
 * posting are plain calls that go straight to UpdateRepository.
 */
package app.data

import app.auth.AppServiceProvider
import app.domain.NotificationSource
import app.error.ApiException
import app.model.NotificationFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.notification.Notification
import ru.eltalin.obbevex.domain.models.notification.NotificationResponse

class NotificationApi(
    private val serviceProvider: AppServiceProvider,
    private val updateRepository: UpdateRepository
) : NotificationSource {

    override suspend fun loadMessages(filter: NotificationFilter?): List<Notification>? {
        return withContext(Dispatchers.IO) {
            // Page and page size are always sent as 0; a null filter sends an empty status.
            val response = serviceProvider.api.getNewMessages(
                messageStatus = filter?.value.orEmpty(),
                pageNum = 0,
                pageSize = 0
            )
            // If the body is not a NotificationResponse, this cast throws ClassCastException,
            // which is not turned into an ApiException.
            val data = response.data as NotificationResponse

            if (data.error) {
                throw ApiException(data.message)
            }

            data.messages
        }
    }

    /**
     * Builds the same request as loadMessages, including page 0 and size 0, so for the same filter
     * it asks for the same data.
     */
    override suspend fun reloadMessages(filter: NotificationFilter?): List<Notification>? {
        return withContext(Dispatchers.IO) {
            val response = serviceProvider.api.getNewMessages(
                messageStatus = filter?.value.orEmpty(),
                pageNum = 0,
                pageSize = 0
            )
            val data = response.data as NotificationResponse

            if (data.error) {
                throw ApiException(data.message)
            }

            data.messages
        }
    }

    override suspend fun updateMessageStatus(ids: List<Int?>, filter: NotificationFilter?) {
        withContext(Dispatchers.IO) {
            // Sends the filter's enum name in lowercase, not its value as the load calls do; a
            // null filter sends an empty status.
            val requestType = filter?.name?.lowercase()
            val response = serviceProvider.api.setMessageStatus(ids, requestType.orEmpty())
            // On success nothing is returned: the reply's messages are ignored, and only its error
            // flag is checked.
            val data = response.data as NotificationResponse

            if (data.error) {
                throw ApiException(data.message)
            }
        }
    }

    /**
     * getUpdates and postMessage are not suspend functions and do not switch to IO; whatever
     * thread calls them runs the repository code.
     */
    override fun getUpdates(): Flow<Any> = updateRepository.observeUpdates()

    override fun postMessage(message: String) {
        updateRepository.saveUpdate(message = message)
    }
}
