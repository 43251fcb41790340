/*
 * Thin wrapper that exposes OrderRepository.loadOrders as execute, with no filtering or region
 * lookup.
 */
package orders

import app.repositories.OrderRepository
import ru.eltalin.obbevex.domain.models.order.OrderStatus

class OrdersHistoryUseCase(
    private val orderRepository: OrderRepository,
) {
    /** The user's orders. */
    suspend fun execute(): List<OrderStatus> = orderRepository.loadOrders()
}
