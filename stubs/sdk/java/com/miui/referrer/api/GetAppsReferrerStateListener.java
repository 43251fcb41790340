/*
 * Stand-in for com.miui.referrer.api.GetAppsReferrerStateListener, of Xiaomi's optional install
 * referrer library (GetApps referrer), which the app doesn't ship and no registry reachable from this
 * build serves. Android lets the AppsFlyer SDK (af-android-sdk) start without it; the JVM's verifier
 * refuses the SDK's class that implements this listener unless the type exists. The library's client
 * (GetAppsReferrerClient) stays absent, so the SDK still skips the Xiaomi referrer.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
