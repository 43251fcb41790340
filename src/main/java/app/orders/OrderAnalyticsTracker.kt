/*
 * Creates an order for the current region and then reports it to analytics. The first returned
 * order id goes to the AppMetrica and AppsFlyer calls, and Firebase gets the order through one of
 * two calls chosen by its enabled flag.
 */
package app.orders

import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import repository.AppMetricaRepository
import repository.AppsFlyerRepository
import repository.FirebaseRepository
import app.repositories.OrderRepository
import repository.RegionRepository

class OrderAnalyticsTracker(
    private val appMetricaRepository: AppMetricaRepository,
    private val appsFlyerRepository: AppsFlyerRepository,
    private val firebaseRepository: FirebaseRepository,
    private val orderRepository: OrderRepository,
    private val regionRepository: RegionRepository
) {
    suspend fun trackOrder(order: OrderRequest): OrderResponse {
        val response = orderRepository.createOrder(
            regionRepository.getRegion()?.id ?: 1,
            order
        )

        // Only the first id is reported; when orderIds is null the id becomes an empty string and
        // logging still runs.
        val orderId = response.orderIds?.get(0).orEmpty()

        // Logging starts only after createOrder returns, so an order that fails to be created is
        // never logged.
        appMetricaRepository.logOrder(order, orderId)
        appsFlyerRepository.logOrder(order, orderId)
        appsFlyerRepository.trackPurchase(order, orderId)

        if (firebaseRepository.isEnabled()) {
            firebaseRepository.logOrder(order)
        } else {
            firebaseRepository.logOrderLegacy(order)
        }

        return response
    }
}
