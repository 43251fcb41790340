package ru.eltalin.obbevex.presentation.fcm

import android.app.Activity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.j0_2
import com.yandex.metrica.push.firebase.MetricaMessagingService
import ru.eltalin.obbevex.presentation.main.MainActivity
import su.ias.obbevex.R
import v2.e_2

class MindboxFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: j0_2) {
        super.onMessageReceived(remoteMessage)
        // Rebuilt on every incoming message and handed to the J call below.
        val pushActivities: Map<String, Class<out Activity>> =
            mapOf(
                "https://mindbox.ru/" to MainActivity::class.java
            )

        // When J returns true, the message is not passed to Metrica; otherwise it falls through to
        // processPush.
        if (e_2.a_5.J(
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
     * Every new token goes to both Metrica and e_2.a_5, so both keep the same current token.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        MetricaMessagingService().processToken(applicationContext, newToken)
        e_2.a_5.c0(applicationContext, newToken)

    }

}
