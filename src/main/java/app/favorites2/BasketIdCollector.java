/*
 * Function object that appends each basket item's product id to a caller-owned list.
 * FavoritesUpdater uses it after BasketIdFilter, so every item it receives already has a non-blank
 * id.
 */
package app.favorites2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ru.eltalin.obbevex.domain.models.basket.BasketItem;

import kotlin.Unit;

public final class BasketIdCollector extends Lambda implements Function1 {
    public final List ids;

    public BasketIdCollector(List list) {
        super(1);
        this.ids = list;
    }

    public final void collectId(BasketItem item) {
        List list = this.ids;
        String prodId = item.getProdId();
        Intrinsics.checkNotNull(prodId);
        // Appends in encounter order and keeps duplicate ids.
        list.add(prodId);
    }

    @Override
    public Object invoke(Object obj) {
        collectId((BasketItem) obj);
        return Unit.INSTANCE;
    }
}
