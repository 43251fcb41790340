// Stand-in for ru.tinkoff.acquiring.sdk.models.options.OrderOptions (ru.tinkoff.acquiring:ui,
// Tinkoff Acquiring SDK 2.x): no registry reachable from this build serves the SDK. The order a
// payment is for.
package ru.tinkoff.acquiring.sdk.models.options

import ru.tinkoff.acquiring.sdk.utils.Money

class OrderOptions {
    var orderId: String = ""
    var amount: Money? = null
    var title: String? = null
    var description: String? = null
    var recurrentPayment: Boolean = false
}
