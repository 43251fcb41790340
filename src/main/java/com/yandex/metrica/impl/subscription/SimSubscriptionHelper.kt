/*
 * Lists the device's active SIM subscriptions from the telephony subscription service and maps
 * each to a SimSubscriptionInfo. Each entry holds the country and network codes, a roaming flag
 * that is true only when data roaming equals DATA_ROAMING_ENABLE, and the carrier name as a
 * string.
 */
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(23)
@DoNotInline
object SimSubscriptionHelper {

    /**
     * JvmStatic lets Java callers reach this without going through the object instance.
     */
    @JvmStatic
    fun getActiveSubscriptions(context: Context): List<SimSubscriptionInfo> {
        // The result is cast to a nullable list, so a null from the call becomes an empty list at
        // the end.
        val result = SystemServiceHelper.callService(
            { subscriptionManager: SubscriptionManager -> subscriptionManager.activeSubscriptionInfoList },
            context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            "getting active subcription info list",
            "SubscriptionManager"
        ) as List<SubscriptionInfo>?

        return result?.map { subscriptionInfo ->
            SimSubscriptionInfo(
                mcc = if (SystemServiceHelper.isAtLeastSdk(Build.VERSION_CODES.Q)) {
                    // On Android Q and later, both codes are read through SubscriptionInfoCompat;
                    // older versions use the getters on SubscriptionInfo directly.
                    SubscriptionInfoCompat.mcc(subscriptionInfo)
                } else {
                    subscriptionInfo.mcc
                },
                mnc = if (SystemServiceHelper.isAtLeastSdk(Build.VERSION_CODES.Q)) {
                    SubscriptionInfoCompat.mnc(subscriptionInfo)
                } else {
                    subscriptionInfo.mnc
                },
                isRoaming = subscriptionInfo.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE,
                carrierName = subscriptionInfo.carrierName?.toString()
            )
        } ?: emptyList()
    }
}
