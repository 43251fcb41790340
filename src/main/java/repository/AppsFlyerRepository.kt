/*
 * Declares the AppsFlyer event calls and, below them, bodied members that forward each argument
 * unchanged to one of those calls. Their names match AppMetricaRepository's, except that
 * trackProductsAdded here takes the product list that logScreenshotClicked needs, where
 * AppMetricaRepository's takes nothing.
 */
package repository

import ru.eltalin.obbevex.domain.models.basket.Basket
import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem

/** Shop and AR-screenshot events for AppsFlyer. Implemented by analytics.AppsFlyerEventLogger. */
interface AppsFlyerRepository {
    fun logAddToCart(productItem: ProductItem)
    fun logShowAr(product: Product)
    fun logContentView(product: Product)
    fun logPurchase(orderRequest: OrderRequest, orderId: String)
    fun logScreenshotSaved()
    fun logScreenshotShared()
    fun logBasketPurchase(basket: Basket)
    fun logCompletedPurchase(orderRequest: OrderRequest, orderId: String)
    fun logScreenshotClicked(productItems: List<@JvmWildcard ProductItem>)

    // Names the callers use.
    fun logProduct(productItem: ProductItem) = logAddToCart(productItem)
    fun trackProductAdded(product: Product) = logShowAr(product)
    fun trackProductRemoved(product: Product) = logContentView(product)
    fun trackProductsAdded(productItems: List<ProductItem>) = logScreenshotClicked(productItems)
    fun startSession() = logScreenshotSaved()
    fun stopSession() = logScreenshotShared()
    fun logOrder(orderRequest: OrderRequest, orderId: String) = logPurchase(orderRequest, orderId)
    fun trackPurchase(orderRequest: OrderRequest, orderId: String) = logCompletedPurchase(orderRequest, orderId)
}
