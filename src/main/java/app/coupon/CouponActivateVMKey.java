/*
 * Returns the coupon activation view model's class name, checked non-null, as a string key.
 */
package app.coupon;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CouponActivateVMKey implements Factory {
    public static String key() { return (String) Preconditions.checkNotNullFromProvides(CouponActivateVMName.className()); }
}
