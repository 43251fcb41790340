package presentation.productsfilter;

import cast.Casts;

import keys.ViewModelKeyHolder;

public abstract class ProductsSetFilterVmLookup implements ViewModelKeyHolder {
   public static String resolveVmKey() {
      // Reads the key from ProductsSetFilterVmKey, so the two classes change together.
      return (String) Casts.cast(ProductsSetFilterVmKey.vmClassName());
   }
}
