/*
 * Supplies the products filter view model's fully qualified class name as a constant.
 */
package productsfilter;

public abstract class ProductsFilterVmKey {
  public static String getViewModelClassName() {
    return "ru.eltalin.obbevex.presentation.main.products.products_filter.ProductsFilterVM";
  }
}
