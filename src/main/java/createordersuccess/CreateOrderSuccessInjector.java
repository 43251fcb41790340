/*
 * Declares how the Hilt component injects the order-success dialog.
 */
package createordersuccess;

import ru.eltalin.obbevex.presentation.main.create_order.create_order_success.CreateOrderSuccessDialog;

public interface CreateOrderSuccessInjector {
  void inject(CreateOrderSuccessDialog dialog);
}
