/*
 * Contract the generated component is cast to for injecting a ProductsFragment.
 */
package app.products;

import ru.eltalin.obbevex.presentation.main.products.ProductsFragment;

public interface ProductsFragmentInjector {
   void inject(ProductsFragment fragment);
}
