/*
 * Predicate used by FavoritesUpdater to pick the basket items whose ids can be sent as favorites.
 * It is stateless, so the single INSTANCE is shared.
 */
package app.favorites2;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ru.eltalin.obbevex.domain.models.basket.BasketItem;

public final class BasketIdFilter extends Lambda implements Function1 {
    public static final BasketIdFilter INSTANCE = new BasketIdFilter();

    public BasketIdFilter() {
        super(1);
    }

    // Accepts only items whose product id and model id are both non-blank
    public final Boolean hasIds(BasketItem item) {
        String prodId = item.getProdId();
        boolean z = false;
        // Blank means empty or whitespace only; for example, product id " " rejects the item
        // before the model id is read.
        if (prodId != null && !StringsKt.isBlank(prodId)) {
            String modelId = item.getModelId();
            if (modelId != null && !StringsKt.isBlank(modelId)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public Object invoke(Object obj) {
        return hasIds((BasketItem) obj);
    }
}
