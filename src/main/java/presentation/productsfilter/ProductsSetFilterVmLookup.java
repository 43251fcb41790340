/*
 * Returns the key from ProductsSetFilterVmKey, passed through Dagger's provides null check, which
 * throws on null.
 */
package presentation.productsfilter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ProductsSetFilterVmLookup implements Factory {
   public static String resolveVmKey() {
      return (String) Preconditions.checkNotNullFromProvides(ProductsSetFilterVmKey.vmClassName());
   }
}
