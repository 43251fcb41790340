package push

/** A push as push.notifications.PushMessageMapper reads it from the FCM message's data. */
data class PushMessage(
    val uniqueKey: String,
    val title: String,
    val body: String,
    val pushButtons: List<Any>?,
    val clickUrl: String?,
    val imageUrl: String?,
    val payload: String?,
)
