// Stand-in for ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
// (ru.tinkoff.acquiring:ui, Tinkoff Acquiring SDK 2.x): no registry reachable from this build
// serves the SDK. Holds the order, customer and features options its callers set.
package ru.tinkoff.acquiring.sdk.models.options.screen

import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions

class PaymentOptions {
    var order: OrderOptions = OrderOptions()
    var customer: CustomerOptions = CustomerOptions()
    var features: FeaturesOptions = FeaturesOptions()

    fun setOptions(options: PaymentOptions.() -> Unit): PaymentOptions = apply(options)

    fun orderOptions(options: OrderOptions.() -> Unit) {
        order = OrderOptions().apply(options)
    }

    fun customerOptions(options: CustomerOptions.() -> Unit) {
        customer = CustomerOptions().apply(options)
    }

    fun featuresOptions(options: FeaturesOptions.() -> Unit) {
        features = FeaturesOptions().apply(options)
    }
}
