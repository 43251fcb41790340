/*
 * Declares analytics calls that return nothing, so a caller only hands over the product, order or
 * order id to log and gets no result back.
 */
package repository

import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem

/** Shop and AR-screenshot events for AppMetrica. Implemented by app.data.AppMetricaRepositoryImpl. */
interface AppMetricaRepository {
    /** Add to cart. */
    fun logProduct(productItem: ProductItem)

    /** AR view of a product. */
    fun trackProductAdded(product: Product)

    /** Product card viewed. */
    fun trackProductRemoved(product: Product)

    /** AR screenshot clicked. */
    fun trackProductsAdded()

    /** AR screenshot saved. */
    fun startSession()

    /** AR screenshot shared. */
    fun stopSession()

    /** Sends the buffered events now. */
    fun resetSession()
    fun reportRegistration()
    /**
     * Needs the order id as well as the request, so it can only be called once an id is known.
     */
    fun logOrder(orderRequest: OrderRequest, orderId: String)
}
