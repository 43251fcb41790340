package ru.eltalin.obbevex.presentation.fcm

import android.app.Activity
import cloud.mindbox.mobile_sdk.Mindbox
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import ru.eltalin.obbevex.presentation.main.MainActivity
import su.ias.obbevex.R

class MindboxFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Rebuilt on every incoming message and handed to the handleRemoteMessage call below.
        val pushActivities: Map<String, Class<out Activity>> =
            mapOf(
                "https://mindbox.ru/" to MainActivity::class.java
            )

        // When handleRemoteMessage returns true, the message is not passed to Metrica; otherwise it
        // falls through to processPush.
        if (Mindbox.handleRemoteMessage(
                applicationContext,
                remoteMessage,
                "notification_channel_id",
                "notification_channel_name",
                R.drawable.ic_notification_icon,
                MainActivity::class.java,
                "notification_channel_description",
                pushActivities
            )
        ) {
            // Notification was shown.
            return
        }

        // Usual push.
        MetricaMessagingService().processPush(applicationContext, remoteMessage)
    }

    /**
     * Every new token goes to both Metrica and Mindbox, so both keep the same current token.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        MetricaMessagingService().processToken(applicationContext, newToken)
        Mindbox.updatePushToken(applicationContext, newToken)

    }

}
