// Stand-in for ru.tinkoff.acquiring.sdk.payment.PaymentProcess (ru.tinkoff.acquiring:ui, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The payment service is
// not rebuilt: a started payment ends with an error (unpaid), or succeeds when a test has set
// TinkoffAcquiring.paymentSucceeds.
package ru.tinkoff.acquiring.sdk.payment

import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import ru.tinkoff.acquiring.sdk.exceptions.NetworkException
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.paysources.PaymentSource

class PaymentProcess(private val sdk: AcquiringSdk) {
    private var listener: PaymentListener? = null
    private var stopped = false

    fun createPaymentProcess(paymentSource: PaymentSource, paymentOptions: PaymentOptions, email: String? = null): PaymentProcess = this

    fun subscribe(listener: PaymentListener): PaymentProcess = apply { this.listener = listener }

    fun start(): PaymentProcess = apply {
        val listener = listener ?: return@apply
        if (stopped) return@apply
        listener.onStatusChanged(PaymentState.STARTED)
        // The outcome comes before start returns, a success with paymentId 0 and no card or rebill
        // id; the library's comes after its requests.
        if (TinkoffAcquiring.paymentSucceeds) {
            listener.onStatusChanged(PaymentState.SUCCESS)
            listener.onSuccess(0L, null, null)
        } else {
            listener.onStatusChanged(PaymentState.ERROR)
            listener.onError(NetworkException("The payment service is not available"))
        }
    }

    fun stop() {
        stopped = true
        listener = null
    }
}
