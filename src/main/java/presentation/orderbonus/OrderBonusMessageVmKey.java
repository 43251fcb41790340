/*
 * Returns the fixed class-name string that keys the OrderBonusMessageVM view model.
 */
package presentation.orderbonus;

public abstract class OrderBonusMessageVmKey {
   public static String vmClassName() {
      return "ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message.OrderBonusMessageVM";
   }
}
