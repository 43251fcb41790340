package app.product3;

import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter;

public interface ProductFilterMapper {

    /**
     * Returns a display name for a region id.
     */
    String getRegionName(long id);

    String getFilterLabel(int value);

    ProductFilter toProductFilter(String str);
}
