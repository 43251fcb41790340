/*
 * Receives AppsFlyer attribution and conversion callbacks and only prints each payload or error to
 * standard output; it keeps no state and passes nothing on to other code.
 */
package ru.eltalin.obbevex.presentation

import com.appsflyer.AppsFlyerConversionListener

class AppsFlyerCallback: AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        println("onConversionDataSuccess - $data")
    }

    override fun onConversionDataFail(error: String?) {
        println("onConversionDataFail - $error")
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
        println("onAppOpenAttribution - $map")
    }

    override fun onAttributionFailure(s: String) {
        println("onAttributionFailure - $s")
    }
}
