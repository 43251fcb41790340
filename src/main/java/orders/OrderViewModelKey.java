package orders;

import checks.Casts;

import keys.ViewModelKeyHolder;

/**
 * Returns the OrderVM key, failing through requireValue if the name is ever null.
 */
public abstract class OrderViewModelKey implements ViewModelKeyHolder {
  /**
   * @return the binding key of OrderVM.
   */
  public static String resolve() {
    return (String) Casts.requireValue(OrderViewModelName.getName());
  }
}
