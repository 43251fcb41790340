// Stand-in for ru.tinkoff.acquiring.sdk.models.paysources.CardSource (ru.tinkoff.acquiring:core,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. A card as a
// payment source.
package ru.tinkoff.acquiring.sdk.models.paysources

interface CardSource : PaymentSource
