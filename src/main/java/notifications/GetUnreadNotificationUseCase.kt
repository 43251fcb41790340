/*
 * Fetches messages filtered to unread from NotificationSource. A null result goes to the caller
 * unchanged.
 */
package notifications

import app.domain.NotificationSource
import app.model.NotificationFilter
import ru.eltalin.obbevex.domain.models.notification.Notification

class GetUnreadNotificationUseCase(
    private val notificationSource: NotificationSource,
) {
    /** The user's unread messages. */
    suspend fun execute(): List<Notification>? = notificationSource.loadMessages(NotificationFilter.UNREAD)
}
