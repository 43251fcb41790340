/*
 * Turns a Firebase push data map into a PushMessage, yielding null when the message, its data or
 * its uniqueKey is missing. Mapping runs inside the exception handler with null as the fallback,
 * and buttons are read from the JSON in the buttons entry as an untyped list.
 */
package push.notifications

import cloud.mindbox.mobile_sdk.utils.ExceptionHandler
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import push.PushMessage
import java.lang.reflect.Type

class PushMessageMapper(
    private val exceptionHandler: ExceptionHandler,
) {

    /**
     * Built on the first buttons parse and reused afterwards.
     */
    private val gson by lazy { Gson() }

    fun toPushMessage(message: RemoteMessage?): PushMessage? = exceptionHandler.runCatching(null) {
        message?.data?.let { payload ->
            payload["uniqueKey"]?.let { uniqueKey ->
                val pushActions = object : TypeToken<List<Any>>() {}.type.let {
                    payload.parseButtons(it)
                }
                // A missing title or message becomes an empty string, while clickUrl, imageUrl and
                // payload stay null.
                PushMessage(
                    uniqueKey = uniqueKey,
                    title = payload["title"].orEmpty(),
                    body = payload["message"].orEmpty(),
                    pushButtons = pushActions,
                    clickUrl = payload["clickUrl"],
                    imageUrl = payload["imageUrl"],
                    payload = payload["payload"],
                )
            }
        }
    }

    /**
     * Uses an empty list as the fallback, so bad buttons JSON does not drop the whole message.
     */
    private fun Map<String, String>.parseButtons(type: Type) = exceptionHandler.runCatching(emptyList<Any>()) {
        gson.fromJson<List<Any>>(
            this@parseButtons["buttons"],
            type
        )
    }
}
