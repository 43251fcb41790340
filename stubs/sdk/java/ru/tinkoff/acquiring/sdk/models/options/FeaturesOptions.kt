// Stand-in for ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions (ru.tinkoff.acquiring:ui,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The settings of
// the SDK's screens that the app sets.
package ru.tinkoff.acquiring.sdk.models.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FeaturesOptions(
    var theme: Int = 0,
    var userCanSelectCard: Boolean = false,
    var showOnlyRecurrentCards: Boolean = false
) : Parcelable
