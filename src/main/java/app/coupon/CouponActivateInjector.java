/*
 * Declares the component method that injects the coupon activation dialog.
 */
package app.coupon;

import ru.eltalin.obbevex.presentation.main.profile.coupon_activate.CouponActivateDialog;

public interface CouponActivateInjector {
    void inject(CouponActivateDialog fragment);
}
