package app.ui.order;

import dagger.internal.Preconditions;

import re.a_2;

/**
 * Exposes the view model class name as its lookup key.
 */
public abstract class OrderCouponViewModelKeys implements a_2 {
    public static String viewModelKey() {
        return (String) Preconditions.d(OrderCouponViewModelName.className());
    }
}
