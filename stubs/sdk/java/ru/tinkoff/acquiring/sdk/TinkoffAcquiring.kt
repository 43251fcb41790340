// Stand-in for ru.tinkoff.acquiring.sdk.TinkoffAcquiring (ru.tinkoff.acquiring:ui, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The payment service is
// not rebuilt: a payment screen opened here shows nothing and hands the fragment back an unpaid
// result (RESULT_CANCELED), or RESULT_OK when a test has set paymentSucceeds.
package ru.tinkoff.acquiring.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class TinkoffAcquiring(private val terminalKey: String, private val publicKey: String) {

    fun openPaymentScreen(fragment: Fragment, options: PaymentOptions, requestCode: Int) {
        returnResult(fragment, requestCode)
    }

    fun openDynamicQrScreen(fragment: Fragment, options: PaymentOptions, requestCode: Int) {
        returnResult(fragment, requestCode)
    }

    // The result comes back later, as from the SDK's own activity.
    @Suppress("DEPRECATION")
    private fun returnResult(fragment: Fragment, requestCode: Int) {
        val resultCode = if (paymentSucceeds) Activity.RESULT_OK else Activity.RESULT_CANCELED
        // Data is null even with RESULT_OK, where the SDK's own activity hands back an Intent
        // holding the payment id.
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(requestCode, resultCode, null) }
    }

    companion object {
        /** Set by a test to have payments succeed; false (the default) leaves them unpaid. */
        @JvmStatic
        var paymentSucceeds = false
    }
}
