/*
 * Makes one basket request out of a product list: the region is read once, every product with a
 * non-blank id is logged to the three analytics repositories in list order, and the kept ids are
 * sent together in a single call.
 */
package app.analytics2

import repository.AppMetricaRepository
import repository.AppsFlyerRepository
import repository.BasketRepository
import repository.FirebaseRepository
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.product.ProductItem

class IncreaseBasketItemUseCase(
    private val appMetricaRepository: AppMetricaRepository,
    private val appsFlyerRepository: AppsFlyerRepository,
    private val firebaseRepository: FirebaseRepository,
    private val basketRepository: BasketRepository,
    private val regionRepository: RegionRepository,
) {
    /**
     * Adds one of each product with an id to the basket of the current region (region 1 when none
     * is chosen), logging each add to cart to AppMetrica, AppsFlyer and Firebase.
     */
    suspend fun sendProducts(products: List<ProductItem>) {
        val regionId = regionRepository.getRegion()?.id ?: 1L
        val ids = products.filter { !it.id.isNullOrBlank() }.map { product ->
            appMetricaRepository.logProduct(product)
            appsFlyerRepository.logProduct(product)
            firebaseRepository.logProduct(product)
            // The filter above already dropped null and blank ids, so !! cannot throw here; for
            // ids "7", " " and null, only "7" is logged and sent.
            product.id!!
        }
        // Still called when no product passes the filter, then with an empty id list.
        basketRepository.sendProducts(regionId, ids)
    }
}
