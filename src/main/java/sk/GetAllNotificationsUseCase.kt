/*
 * Loads every message of the user, with no filtering, from the notification source, passing a null
 * result through unchanged.
 */
package sk

import app.domain.NotificationSource
import app.model.NotificationFilter
import ru.eltalin.obbevex.domain.models.notification.Notification

class GetAllNotificationsUseCase(
    private val notificationSource: NotificationSource,
) {
    /** All of the user's messages. */
    suspend fun load(): List<Notification>? = notificationSource.loadMessages(NotificationFilter.ALL)
}
