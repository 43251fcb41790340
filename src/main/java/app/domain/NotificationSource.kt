/*
 * Loading messages and updating their status both suspend and take an optional filter, while the
 * update notice goes through a Flow and a plain call. getNotificationsCount and saveRequiredUpdate
 * only forward to getUpdates and postMessage, so an implementer supplies just the abstract pair.
 */
package app.domain

import app.model.NotificationFilter
import kotlinx.coroutines.flow.Flow
import ru.eltalin.obbevex.domain.models.notification.Notification

/** The user's messages on the server and the app-update notice kept on the device. Implemented by app.data.NotificationApi. */
interface NotificationSource {
    suspend fun loadMessages(filter: NotificationFilter?): List<Notification>?
    suspend fun reloadMessages(filter: NotificationFilter?): List<Notification>?
    suspend fun updateMessageStatus(ids: List<Int?>, filter: NotificationFilter?)
    fun getUpdates(): Flow<Any>
    fun postMessage(message: String)

    // Names the callers use.
    fun getNotificationsCount(): Flow<Any> = getUpdates()
    fun saveRequiredUpdate(message: String) = postMessage(message)
}
