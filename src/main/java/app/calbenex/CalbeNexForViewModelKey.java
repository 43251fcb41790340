package app.calbenex;

import ge.d_2;

import re.a_2;

/**
 * @see ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexForVM
 */
public abstract class CalbeNexForViewModelKey implements a_2 {
    /**
     * Key under which the CalbeNexForVM factory is registered for lookup.
     */
    public static String getViewModelKey() {
        return (String) d_2.d(CalbeNexForViewModelName.getClassName());
    }
}
