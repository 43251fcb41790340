// Stand-in for the Kotlin extension of com.google.firebase:firebase-analytics-ktx (AnalyticsKt): no
// registry reachable from this build serves firebase-analytics-ktx. It hands out the real
// FirebaseAnalytics (firebase-analytics) of the default FirebaseApp.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
