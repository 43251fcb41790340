/*
 * Component contract that injects fields into an OrderBonusMessageDialog; HiltBottomSheet calls
 * it.
 */
package presentation.orderbonus;

import ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message.OrderBonusMessageDialog;

public interface OrderBonusMessageInjector {
   void inject(OrderBonusMessageDialog dialog);
}
