/*
 * A broadcast receiver whose onReceive reads the ".extra.payload" string extra when an intent is
 * present.
 */
package ru.eltalin.obbevex.presentation.base.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SilentPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.getStringExtra(".extra.payload")
    }

}
