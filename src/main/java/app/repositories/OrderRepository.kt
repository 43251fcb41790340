/*
 * Suspending order calls: one order's status, the order history, placing an order for a user, and
 * its payment transaction, whose result may be null. The default methods only forward, so an
 * implementation supplies just the four abstract ones.
 */
package app.repositories

import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import ru.eltalin.obbevex.domain.models.order.OrderStatus
import ru.eltalin.obbevex.domain.models.transaction.TransactionRequest
import ru.eltalin.obbevex.domain.models.transaction.TransactionResponse

/** Orders: placing one, its payment transaction, the history and one order's details. Implemented by app.data.OrderRepositoryImpl. */
interface OrderRepository {
    suspend fun fetchOrderStatus(orderId: String): OrderStatus
    suspend fun fetchOrdersHistory(): List<OrderStatus>
    /**
     * Overloaded by the default String form below, which places nothing and only reads that
     * order's status; the argument type picks which one runs.
     */
    suspend fun createOrder(userId: Long, request: OrderRequest): OrderResponse
    suspend fun createTransaction(request: TransactionRequest): TransactionResponse?

    // Names the callers use.
    /** One order's details. */
    suspend fun createOrder(orderId: String): OrderStatus = fetchOrderStatus(orderId)
    suspend fun loadOrders(): List<OrderStatus> = fetchOrdersHistory()
}
