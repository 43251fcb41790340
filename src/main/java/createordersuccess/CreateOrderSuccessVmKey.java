/*
 * Supplies the fully qualified class name of the order-success view model as a constant.
 */
package createordersuccess;

public abstract class CreateOrderSuccessVmKey {
  public static String getViewModelClassName() {
    return "ru.eltalin.obbevex.presentation.main.create_order.create_order_success.CreateOrderSuccessVM";
  }
}
