package orders;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the OrderVM key, failing through checkNotNullFromProvides if the name is ever null.
 */
public abstract class OrderViewModelKey implements Factory {
  /**
   * @return the binding key of OrderVM.
   */
  public static String resolve() {
    return (String) Preconditions.checkNotNullFromProvides(OrderViewModelName.getName());
  }
}
