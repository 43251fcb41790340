/*
 * Stand-in for com.appsflyer.lvl.AppsFlyerLVL, AppsFlyer's optional licence-verification add-on
 * (com.appsflyer:lvl): the app doesn't ship the add-on and no registry reachable from this build
 * serves it. Android lets the AppsFlyer SDK (af-android-sdk) start without it; the JVM's verifier
 * refuses the SDK's class that implements its listener unless the listener type exists. It has no
 * checkLicense, so the SDK still finds the add-on absent and skips the check.
 */
package com.appsflyer.lvl;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }
}
