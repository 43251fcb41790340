/*
 * Stand-in for com.yandex.metrica.push.firebase.MetricaMessagingService (com.yandex.android:mobmetricapushlib):
 * no registry reachable from this build serves AppMetrica Push. It hands pushes and tokens on to
 * nothing.
 */
package com.yandex.metrica.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class MetricaMessagingService {
    public void processPush(Context context, RemoteMessage message) {
    }

    public void processToken(Context context, String token) {
    }
}
