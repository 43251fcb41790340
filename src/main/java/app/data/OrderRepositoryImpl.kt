/*
 * Implements the order repository by running each call to appServiceProvider.api on the IO
 * dispatcher. The status, history and order creation calls turn a set error flag on the reply into
 * an ApiException. Order creation first flattens the request's items and delivery address into
 * bracketed keys such as items[12] and delivery[city]. Transaction creation passes its fields
 * straight through and returns the reply data without checking any error flag.
 */
package app.data

import app.auth.AppServiceProvider
import app.repositories.OrderRepository
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import ru.eltalin.obbevex.domain.models.order.OrderStatus
import ru.eltalin.obbevex.domain.models.transaction.TransactionRequest
import ru.eltalin.obbevex.domain.models.transaction.TransactionResponse

class OrderRepositoryImpl(
    private val appServiceProvider: AppServiceProvider
) : OrderRepository {

    override suspend fun fetchOrderStatus(orderId: String): OrderStatus =
        withContext(Dispatchers.IO) {
            // The !! throws NullPointerException when data is null, before the error flag is read;
            // otherwise the reply itself is returned as the status.
            val response = appServiceProvider.api.getOrderDetails(orderId).data!!
            if (response.error) throw ApiException(response.message)
            response
        }

    override suspend fun fetchOrdersHistory(): List<OrderStatus> =
        withContext(Dispatchers.IO) {
            val response = appServiceProvider.api.getOrder().data!!
            if (response.error) throw ApiException(response.message)
            // A missing orders list yields an empty list rather than null.
            response.orders.orEmpty()
        }

    /**
     * Both maps are built on the calling thread; only the network call is moved to the IO
     * dispatcher.
     */
    override suspend fun createOrder(userId: Long, request: OrderRequest): OrderResponse {
        val items = HashMap<String, String>()
        request.items?.forEach {
            // Each item becomes one entry, so prodId 12 with quantity 3 gives "items[12]" = "3". A
            // repeated prodId overwrites the earlier quantity.
            items[String.format("items[%s]", it.prodId.toString())] = it.quantity.toString()
        }
        // Every delivery field is sent, empty when the address or the value is missing
        val delivery: MutableMap<String, String> = LinkedHashMap()
        val address = request.delivery
        // The LinkedHashMap keeps the fields in the order they are written below.
        delivery[String.format("delivery[%s]", "street")] = address?.street ?: ""
        delivery[String.format("delivery[%s]", "building")] = address?.building ?: ""
        delivery[String.format("delivery[%s]", "korpus")] = address?.korpus ?: ""
        delivery[String.format("delivery[%s]", "apartment")] = address?.flat ?: ""
        delivery[String.format("delivery[%s]", "porch")] = address?.porch ?: ""
        delivery[String.format("delivery[%s]", "intercom")] = address?.intercom ?: ""
        delivery[String.format("delivery[%s]", "floor")] = address?.floor ?: ""
        delivery[String.format("delivery[%s]", "city")] = address?.city ?: ""
        delivery[String.format("delivery[%s]", "house")] = address?.building ?: ""
        return withContext(Dispatchers.IO) {
            val response = appServiceProvider.api.createOrder(
                userId, items, request.payment.orEmpty(), request.name.orEmpty(), request.email.orEmpty(),
                request.phone.orEmpty(), request.oneClick, request.promotionType.orEmpty(),
                request.promotionValue.orEmpty(), request.subscription, delivery
            ).data
            if (response.error) {
                // The single message is used only when there is no list of messages.
                if (response.messages.isNullOrEmpty())
                    throw ApiException(response.message)
                else {
                    var msg = ""
                    response.messages!!.forEach {
                        // The labels are joined with " \n", so "A" and "B" become "A \nB \n".
                        msg += it.label + " \n"
                    }
                    throw ApiException(msg)
                }
            }
            response
        }
    }

    override suspend fun createTransaction(request: TransactionRequest): TransactionResponse? =
        withContext(Dispatchers.IO) {
            val response = appServiceProvider.api.createTransaction(
                request.orderId, request.transactionId, request.pgType, request.amount,
                request.pgOperation, request.pgReference).data
            // The data is returned without an error check and may be null, as the return type
            // allows.
            response
        }
}
