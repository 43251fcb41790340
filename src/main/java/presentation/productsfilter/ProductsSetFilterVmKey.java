/*
 * Returns the fixed class-name string that keys the ProductsSetFilterVM view model.
 */
package presentation.productsfilter;

public abstract class ProductsSetFilterVmKey {
   public static String vmClassName() {
      return "ru.eltalin.obbevex.presentation.main.products_set.products_set_filter.ProductsSetFilterVM";
   }
}
