package createordersuccess;

import dagger.internal.Factory;

/**
 * Resolves the view model class name through Preconditions.checkNotNullFromProvides before returning it.
 */
public abstract class CreateOrderSuccessVmLookup implements Factory {
  public static String resolveViewModelClassName() {
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(CreateOrderSuccessVmKey.getViewModelClassName());
  }
}
