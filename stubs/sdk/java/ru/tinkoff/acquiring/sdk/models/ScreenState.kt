// Stand-in for ru.tinkoff.acquiring.sdk.models.ScreenState and its kinds LoadState, Screen and
// ScreenEvent (ru.tinkoff.acquiring:ui, Tinkoff Acquiring SDK 2.x): no registry reachable from this
// build serves the SDK. What the SDK's screens show; the app's copies of the SDK's states extend
// these.
package ru.tinkoff.acquiring.sdk.models

abstract class ScreenState

abstract class LoadState : ScreenState()

abstract class Screen : ScreenState()

abstract class ScreenEvent : ScreenState()
