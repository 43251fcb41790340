package orders;

import ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderFragment;

/**
 * Entry point for Hilt members injection.
 */
public interface OrderFragmentInjector {
  /**
   * Calls Hilt members injection for the given target.
   */
  void inject(OrderFragment target);

}
