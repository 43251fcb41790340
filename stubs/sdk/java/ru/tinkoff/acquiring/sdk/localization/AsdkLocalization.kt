// Stand-in for ru.tinkoff.acquiring.sdk.localization.AsdkLocalization (ru.tinkoff.acquiring:ui,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. Holds the SDK's
// texts.
package ru.tinkoff.acquiring.sdk.localization

class AsdkLocalization {
    companion object {
        val resources = LocalizationResources()
    }
}
