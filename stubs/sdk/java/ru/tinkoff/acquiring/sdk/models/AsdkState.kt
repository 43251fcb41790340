// Stand-in for ru.tinkoff.acquiring.sdk.models.AsdkState (ru.tinkoff.acquiring:ui, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The state a payment
// screen is opened in; the app's copies of the SDK's states extend it.
package ru.tinkoff.acquiring.sdk.models

import java.io.Serializable

abstract class AsdkState : Serializable
