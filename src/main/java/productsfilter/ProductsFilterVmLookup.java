package productsfilter;

import ge.d_2;

/**
 * Resolves the view model class name through d_2.
 */
public abstract class ProductsFilterVmLookup implements re.a_2 {
  public static String resolveViewModelClassName() {
    return (String) d_2.d(ProductsFilterVmKey.getViewModelClassName());
  }
}
