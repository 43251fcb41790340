// Stand-in for ru.tinkoff.acquiring.sdk.models.paysources.GooglePay (ru.tinkoff.acquiring:core,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. A Google Pay
// token as a payment source.
package ru.tinkoff.acquiring.sdk.models.paysources

class GooglePay(var googlePayToken: String) : PaymentSource
