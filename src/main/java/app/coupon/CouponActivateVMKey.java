package app.coupon;

import checks.Casts;
import provider.ViewModelKeyHolder;

public abstract class CouponActivateVMKey implements ViewModelKeyHolder {
    /**
     * The key is the class name, so the two must change together.
     */
    public static String key() { return (String) Casts.checkNotNull(CouponActivateVMName.className()); }
}
