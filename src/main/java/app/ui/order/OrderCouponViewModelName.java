/*
 * Holds the fully qualified class name of the order coupon view model.
 */
package app.ui.order;

public abstract class OrderCouponViewModelName {
    public static String className() {
        return "ru.eltalin.obbevex.presentation.main.create_order.order_coupon.OrderCouponVM";
    }
}
