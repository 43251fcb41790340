/*
 * Lets the component inject dependencies into an OrderCouponDialog.
 */
package app.ui.order;

import ru.eltalin.obbevex.presentation.main.create_order.order_coupon.OrderCouponDialog;

public interface OrderCouponInjector {
    void inject(OrderCouponDialog injectable);
}
