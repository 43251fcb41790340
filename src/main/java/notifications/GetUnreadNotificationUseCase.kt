package notifications

import app.domain.NotificationSource
import app.model.NotificationFilter

class GetUnreadNotificationUseCase(
    private val notificationSource: NotificationSource,
) {
    /** Whether the user has unread messages. */
    suspend fun execute(): Boolean = !notificationSource.loadMessages(NotificationFilter.UNREAD).isNullOrEmpty()
}
