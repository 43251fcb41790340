/*
 * Records a product id with the tracking repository and then loads that product for the current
 * region, defaulting to region 1, and returns the product repository's result.
 */
package app.product2;

import kotlin.coroutines.Continuation;

import repository.FirebaseRepository;
import repository.ProductRepository;
import repository.RegionRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

/**
 * UseCase загрузки продукта с передачей его идентификатора в Firebase
 */
public final class TrackedProductsUseCase {

    public final FirebaseRepository firebaseRepository;
    public final ProductRepository productRepository;
    public final RegionRepository regionRepository;

    public TrackedProductsUseCase(FirebaseRepository firebaseRepository,
                                ProductRepository productRepository,
                                RegionRepository regionRepository) {
        this.firebaseRepository = firebaseRepository;
        this.productRepository = productRepository;
        this.regionRepository = regionRepository;
    }

    /**
     * Передать идентификатор в Firebase и загрузить продукт для текущего региона
     */
    public final Object loadWithTracking(
            String productId,
            Continuation continuation
    ) {
        // The region is read before tracking. Tracking runs synchronously ahead of the load, so it
        // happens even if the load later fails, and an exception from it stops the load.
        Region region = regionRepository.getCurrentRegion();
        Long currentRegionId = region != null ? region.getId() : null;

        // Сначала передаём идентификатор в Firebase
        firebaseRepository.track(productId);

        // Затем запрашиваем продукт
        return productRepository.getProduct(currentRegionId != null ? currentRegionId : 1L, productId, continuation);
    }
}
