/*
 * Turns the app's tracking calls into AppMetrica events through the static YandexMetrica client;
 * no state is kept here. Every event about a product gets its attributes from itemAttributes, so
 * each one carries the same four keys, and the purchase event nests one such map per item. Each
 * call reports at once, while resetSession only flushes the events already buffered.
 */
package app.data

import com.yandex.metrica.YandexMetrica
import repository.AppMetricaRepository
import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * Reports the shop events to AppMetrica under the names the Firebase and AppsFlyer trackers use,
 * prices in RUB. AppMetrica is activated by the application (App.initYandexMetrica).
 */
class AppMetricaRepositoryImpl : AppMetricaRepository {

    override fun logProduct(productItem: ProductItem) =
        YandexMetrica.reportEvent("add_to_cart", itemAttributes(productItem.id, productItem.modelName, productItem.price))

    override fun trackProductAdded(product: Product) =
        YandexMetrica.reportEvent("show_ar", itemAttributes(product.id, product.name, null))

    override fun trackProductRemoved(product: Product) =
        YandexMetrica.reportEvent("view_item", itemAttributes(product.id, product.name, null))

    override fun trackProductsAdded() = YandexMetrica.reportEvent("screenshot_clicked")

    override fun startSession() = YandexMetrica.reportEvent("screenshot_saved")

    override fun stopSession() = YandexMetrica.reportEvent("screenshot_shared")

    override fun resetSession() = YandexMetrica.sendEventsBuffer()

    override fun reportRegistration() = YandexMetrica.reportEvent("sign_up")

    override fun logOrder(orderRequest: OrderRequest, orderId: String) {
        // A null item list still reports a purchase, with an empty items list and a value of 0.
        val items = orderRequest.items.orEmpty()
        // The value is the sum of price times quantity: items at 150 with quantity 2 and 100 with
        // quantity 1 give 400.0, and an item with no price counts as 0.
        YandexMetrica.reportEvent(
            "purchase",
            mapOf<String, Any>(
                "order_id" to orderId,
                "currency" to "RUB",
                "items" to items.map { item -> itemAttributes(item.prodId, item.title, item.price) + ("quantity" to item.quantity) },
                "value" to items.sumOf { item -> (item.price ?: 0f).toDouble() * item.quantity },
            )
        )
    }

    /**
     * A null id or name becomes an empty string and a null price becomes 0f, because the map takes
     * only non-null values.
     */
    private fun itemAttributes(id: String?, name: String?, price: Float?): Map<String, Any> =
        mapOf(
            "item_id" to id.orEmpty(),
            "item_name" to name.orEmpty(),
            "price" to (price ?: 0f),
            "currency" to "RUB",
        )
}
