package orders;

/**
 * Holds the binding key string for OrderVM as a fully qualified class name.
 */
public abstract class OrderViewModelName {
  /**
   * @return the binding key of OrderVM.
   */
  public static String getName() {
    return "ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderVM";
  }
}
