/*
 * Supplies the fully qualified class name of the coupon activation view model.
 */
package app.coupon;

public abstract class CouponActivateVMName {
    public static String className() {
        return "ru.eltalin.obbevex.presentation.main.profile.coupon_activate.CouponActivateVM";
    }
}
