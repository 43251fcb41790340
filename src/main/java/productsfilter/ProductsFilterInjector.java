/*
 * Declares how the Hilt component injects the products filter dialog.
 */
package productsfilter;

import ru.eltalin.obbevex.presentation.main.products.products_filter.ProductsFilterDialog;

public interface ProductsFilterInjector {
  void inject(ProductsFilterDialog dialog);
}
