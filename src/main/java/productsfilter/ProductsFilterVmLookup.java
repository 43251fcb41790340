package productsfilter;

import dagger.internal.Preconditions;

/**
 * Resolves the view model class name through Preconditions.checkNotNullFromProvides.
 */
public abstract class ProductsFilterVmLookup implements dagger.internal.Factory {
  public static String resolveViewModelClassName() {
    return (String) Preconditions.checkNotNullFromProvides(ProductsFilterVmKey.getViewModelClassName());
  }
}
