// Stand-in for ru.tinkoff.acquiring.sdk.payment.PaymentState (ru.tinkoff.acquiring:ui, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The stages a
// PaymentProcess reports.
package ru.tinkoff.acquiring.sdk.payment

enum class PaymentState {
    STARTED,
    SUCCESS,
    ERROR
}
