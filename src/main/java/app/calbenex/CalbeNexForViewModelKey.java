package app.calbenex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * @see ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexForVM
 */
public abstract class CalbeNexForViewModelKey implements Factory {
    /**
     * Key under which the CalbeNexForVM factory is registered for lookup.
     */
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(CalbeNexForViewModelName.getClassName());
    }
}
