/*
 * Implemented by the fragment component; ProductsSetHiltFragment casts to it for injection.
 */
package ui.productsset;

import ru.eltalin.obbevex.presentation.main.products_set.ProductsSetFragment;

public interface ProductsSetInjector {
    void injectFragment(ProductsSetFragment productsSetFragment);
}
