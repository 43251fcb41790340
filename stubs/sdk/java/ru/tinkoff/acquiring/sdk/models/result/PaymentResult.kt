// Stand-in for ru.tinkoff.acquiring.sdk.models.result.PaymentResult (ru.tinkoff.acquiring:ui,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The outcome of
// a successful payment.
package ru.tinkoff.acquiring.sdk.models.result

class PaymentResult(val paymentId: Long?, val cardId: String?, val rebillId: String?)
