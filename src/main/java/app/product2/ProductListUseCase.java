/*
 * Fetches a product list for the current region and passes the request, with its continuation, to
 * the product repository, returning that call's result directly. The region falls back to 1 when
 * no region or region id is available. loadDefault lets callers omit optional arguments through a
 * bit mask, and ProductListType holds fixed list kinds with their string keys.
 */
package app.product2;

import kotlin.coroutines.Continuation;

import repository.ProductRepository;
import repository.RegionRepository;

import ru.eltalin.obbevex.domain.models.product.ProductSort;
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter;
import ru.eltalin.obbevex.domain.models.region.Region;

/**
 * UseCase для получения списка продуктов (общий)
 */
public final class ProductListUseCase {

    public final ProductRepository productRepository;
    public final RegionRepository regionRepository;

    public ProductListUseCase(ProductRepository productRepository, RegionRepository regionRepository) {
        this.productRepository = productRepository;
        this.regionRepository = regionRepository;
    }

    public final Object load(String type,
                      String subType,
                      ProductSort sort,
                      ProductFilter filter,
                      Integer limit,
                      Continuation continuation) {

        Region region = regionRepository.getCurrentRegion();
        // A missing region and a region with a null id both end as null here and become 1 below.
        Long currentRegionId = region != null ? region.getId() : null;

        return productRepository.getProductList(
            currentRegionId != null ? currentRegionId : 1L,
            type,
            subType,
            sort,
            filter,
            limit,
            continuation
        );
    }

    /**
     * Вызов load с значениями по умолчанию: биты маски 2, 4, 8 и 16 заменяют
     * subType, sort, filter и limit на null
     */
    public static Object loadDefault(ProductListUseCase useCase,
            String type,
            String subType,
            ProductSort sort,
            ProductFilter filter,
            Integer limit,
            Continuation continuation,
            int next_objectIndex, Object object) {
        // For example mask 10 is 2 plus 8, so subType and filter become null while sort and limit
        // pass through; type is never replaced.
        return useCase.load(
            type,
            (next_objectIndex & 2) != 0 ? null : subType,
            (next_objectIndex & 4) != 0 ? null : sort,
            (next_objectIndex & 8) != 0 ? null : filter,
            (next_objectIndex & 16) != 0 ? null : limit,
            continuation
        );
    }

    /**
     * Предопределённые типы списков продуктов
     */
    public enum ProductListType {
        AR_PRODUCTS("ar-products"),
        DISCOUNT_65("discount-65"),
        FAST_PRODUCTS("fast-products"),
        NEW_PRODUCTS("new-products"),
        SALE_PRODUCTS("sale-products");

        private final String value;

        ProductListType(String value) {
            this.value = value;
        }

        /**
         * Returns the string key given to the constant, such as "new-products" for NEW_PRODUCTS.
         */
        public final String getValue() {
            return value;
        }

        /**
         * Builds a new array on every call, in declaration order, so a caller may change it
         * without affecting others.
         */
        public static final ProductListType[] allTypes() {
            return new ProductListType[]{
                AR_PRODUCTS,
                DISCOUNT_65,
                FAST_PRODUCTS,
                NEW_PRODUCTS,
                SALE_PRODUCTS
            };
        }
    }
}
