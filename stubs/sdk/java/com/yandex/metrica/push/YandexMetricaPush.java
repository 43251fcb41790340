/*
 * Stand-in for com.yandex.metrica.push.YandexMetricaPush (com.yandex.android:mobmetricapushlib): no
 * registry reachable from this build serves AppMetrica Push. There is no push back end here, so
 * initialising it registers nothing.
 */
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    private YandexMetricaPush() {
    }

    public static void init(Context context) {
    }
}
