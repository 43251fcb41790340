/*
 * Searches products by a string within the current region, resolving the region id the same way as
 * the other product use cases and returning the repository's result.
 */
package app.product2;

import kotlin.coroutines.Continuation;

import repository.ProductRepository;
import repository.RegionRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

/**
 * UseCase для поиска продуктов по строке
 */
public final class ProductsBySearchUseCase {

    public final ProductRepository productRepository;
    public final RegionRepository regionRepository;

    public ProductsBySearchUseCase(ProductRepository productRepository, RegionRepository regionRepository) {
        this.productRepository = productRepository;
        this.regionRepository = regionRepository;
    }

    /**
     * Поиск продуктов для текущего региона (без региона используется регион 1)
     */
    public final Object load(
            String search,
            Continuation continuation
    ) {
        Region region = regionRepository.getCurrentRegion();
        Long currentRegionId = region != null ? region.getId() : null;
        // The search string is passed unchanged, so null or blank text reaches the repository,
        // unlike ProductSearchUseCase, which turns blank text into null.
        return productRepository.searchProducts(currentRegionId != null ? currentRegionId : 1L, search, continuation);
    }
}
