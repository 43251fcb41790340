/*
 * Stateless predicate, shared as INSTANCE, that FavoritesUpdater uses to keep product items that
 * have an id.
 */
package app.favorites2;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ru.eltalin.obbevex.domain.models.product.ProductItem;

public final class ProductIdFilter extends Lambda implements Function1 {
    public static final ProductIdFilter INSTANCE = new ProductIdFilter();

    public ProductIdFilter() {
        super(1);
    }

    public final Boolean hasId(ProductItem item) {
        String id = item.getId();
        // Example: the ids null, "" and "  " give false, while "42" gives true.
        return Boolean.valueOf((id == null || StringsKt.isBlank(id)) ? false : true);
    }

    @Override
    public Object invoke(Object obj) {
        return hasId((ProductItem) obj);
    }
}
