// Stand-in for ru.tinkoff.acquiring.sdk.localization.LocalizationResources
// (ru.tinkoff.acquiring:ui, Tinkoff Acquiring SDK 2.x): no registry reachable from this build
// serves the SDK. The SDK's texts; the app reads none of them.
package ru.tinkoff.acquiring.sdk.localization

class LocalizationResources
