// Stand-in for ru.tinkoff.acquiring.sdk.models.paysources.PaymentSource (ru.tinkoff.acquiring:core,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. What a payment
// is paid with.
package ru.tinkoff.acquiring.sdk.models.paysources

interface PaymentSource
