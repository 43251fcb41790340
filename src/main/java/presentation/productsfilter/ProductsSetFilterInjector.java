/*
 * Component contract that injects fields into a ProductsSetFilterDialog; HiltProductsFilterSheet
 * calls it.
 */
package presentation.productsfilter;

import ru.eltalin.obbevex.presentation.main.products_set.products_set_filter.ProductsSetFilterDialog;

public interface ProductsSetFilterInjector {
   void inject(ProductsSetFilterDialog dialog);
}
