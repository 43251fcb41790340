// Stand-in for ru.tinkoff.acquiring.sdk.payment.PaymentListener (ru.tinkoff.acquiring:ui, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK. What a PaymentProcess
// reports.
package ru.tinkoff.acquiring.sdk.payment

interface PaymentListener {
    fun onSuccess(paymentId: Long, cardId: String?, rebillId: String?)

    fun onStatusChanged(state: PaymentState)

    fun onError(throwable: Throwable)
}
