// Stand-in for ru.tinkoff.acquiring.sdk.models.enums.CheckType (ru.tinkoff.acquiring:core, Tinkoff
// Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The check made on a
// card; the app uses NO.
package ru.tinkoff.acquiring.sdk.models.enums

enum class CheckType {
    NO
}
