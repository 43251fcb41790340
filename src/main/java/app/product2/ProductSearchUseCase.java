/*
 * Searches products in the current region, or region 1 when none is known, after normalising two
 * inputs: a missing section becomes "0" and the search text is cleaned. Tags, sort, filter and
 * limit go to the repository unchanged.
 */
package app.product2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import repository.ProductRepository;
import repository.RegionRepository;

import ru.eltalin.obbevex.domain.models.product.ProductSort;
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter;
import ru.eltalin.obbevex.domain.models.region.Region;

/**
 * UseCase для поиска продуктов
 */
public final class ProductSearchUseCase {

    public final ProductRepository productRepository;
    public final RegionRepository regionRepository;

    public ProductSearchUseCase(ProductRepository productRepository, RegionRepository regionRepository) {
        this.productRepository = productRepository;
        this.regionRepository = regionRepository;
    }

    public final Object load(
            String search,
            String section,
            List tags,
            ProductSort sort,
            ProductFilter filter,
            Integer limit,
            Continuation continuation
    ) {
        Region region = regionRepository.getCurrentRegion();
        Long currentRegionId = region != null ? region.getId() : null;
        // Only null is replaced; an empty section string is passed as it is.
        String currentSection = (section == null) ? "0" : section;
        // Пустая или пробельная строка поиска передаётся как null
        String currentSearch = (search == null || StringsKt.isBlank(search))  ? null : search;

        // The continuation goes last, and whatever the repository returns is returned directly.
        return productRepository.findProducts(
            currentRegionId != null ? currentRegionId : 1L,
            currentSearch,
            currentSection,
            tags,
            sort,
            filter,
            limit,
            continuation
        );
    }
}
