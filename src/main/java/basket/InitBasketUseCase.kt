/*
 * Sends the basket to the server through BasketRepository and returns the priced Basket it gets
 * back. On checkout it also reports that basket to FirebaseRepository. The region is read on each
 * call, so a region change between calls sends the next basket to the new region. initBasket is
 * another name for execute.
 */
package basket

import repository.BasketRepository
import repository.FirebaseRepository
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.basket.Basket

class InitBasketUseCase(
    private val basketRepository: BasketRepository,
    private val firebaseRepository: FirebaseRepository,
    private val regionRepository: RegionRepository,
) {
    /**
     * The server's basket, with prices and discounts, for the given quantities and promotion in the
     * current region (region 1 when none is chosen); the item basketId comes first. Opening the
     * checkout also logs its begin-checkout event.
     */
    suspend fun execute(
        basketId: String?,
        items: Map<String, Int>,
        promotionType: String?,
        promotionValue: String?,
        isCheckout: Boolean,
    ): Basket {
        val regionId = regionRepository.getRegion()?.id ?: 1L
        // A null basketId, promotionType or promotionValue is sent as an empty string, so the
        // repository never receives null for them.
        val basket = basketRepository.submitBasket(basketId.orEmpty(), regionId, items, promotionType.orEmpty(), promotionValue.orEmpty())
        if (isCheckout) {
            // The event uses the basket the server returned, so a submit that throws logs nothing.
            // The second argument is always null here.
            firebaseRepository.logBeginCheckout(basket, null)
        }
        return basket
    }

    /**
     * Forwards every argument to execute unchanged.
     */
    suspend fun initBasket(
        basketId: String?,
        items: Map<String, Int>,
        promotionType: String?,
        promotionValue: String?,
        isCheckout: Boolean,
    ): Basket = execute(basketId, items, promotionType, promotionValue, isCheckout)
}
