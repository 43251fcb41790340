/*
 * Function object that appends each product item's id to a caller-owned list. FavoritesUpdater
 * runs it only on items that ProductIdFilter accepted, so the id is non-blank.
 */
package app.favorites2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ru.eltalin.obbevex.domain.models.product.ProductItem;

import kotlin.Unit;

public final class ProductIdCollector extends Lambda implements Function1 {
    public final List ids;

    public ProductIdCollector(List list) {
        super(1);
        this.ids = list;
    }

    public final void collectId(ProductItem item) {
        List list = this.ids;
        String id = item.getId();
        // Throws NullPointerException for a null id if this is used without the filter.
        Intrinsics.checkNotNull(id);
        list.add(id);
    }

    @Override
    public Object invoke(Object obj) {
        collectId((ProductItem) obj);
        return Unit.INSTANCE;
    }
}
