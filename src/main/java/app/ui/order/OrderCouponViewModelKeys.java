/*
 * Supplies the order coupon view model class name as a key, and fails if that name is null.
 */
package app.ui.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OrderCouponViewModelKeys implements Factory {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(OrderCouponViewModelName.className());
    }
}
