/*
 * All the work is done by OrderAnalyticsTracker.trackOrder. This class only exposes it to callers
 * as execute.
 */
package order

import app.orders.OrderAnalyticsTracker
import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.order.OrderResponse

class SendOrderUseCase(
    private val orderAnalyticsTracker: OrderAnalyticsTracker,
) {
    /** Places the order in the current region and reports it to the analytics. */
    suspend fun execute(order: OrderRequest): OrderResponse = orderAnalyticsTracker.trackOrder(order)
}
