/*
 * Loads the products of the current region by reading the region from the region repository and
 * passing its id, with the continuation, to the product repository.
 */
package app.product2;

import kotlin.coroutines.Continuation;

import repository.ProductRepository;
import repository.RegionRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

/**
 * UseCase для получения продуктов по региону
 */
public final class ProductsByRegionUseCase {

    public final ProductRepository productRepository;
    public final RegionRepository regionRepository;

    public ProductsByRegionUseCase(ProductRepository productRepository, RegionRepository regionRepository) {
        this.productRepository = productRepository;
        this.regionRepository = regionRepository;
    }

    /**
     * Загрузить продукты для текущего региона (без региона используется регион 1)
     */
    public final Object load(
            Continuation continuation
    ) {
        Region region = regionRepository.getCurrentRegion();
        // A region whose id is null is treated like a missing region and also falls back to 1.
        Long currentRegionId = region != null ? region.getId() : null;
        return productRepository.getRegionProducts(currentRegionId != null ? currentRegionId : 1L, continuation);
    }
}
