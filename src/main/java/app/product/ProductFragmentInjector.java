/*
 * Component contract that ProductFragmentBase.inject uses to inject a ProductFragment.
 */
package app.product;

import ru.eltalin.obbevex.presentation.main.products.product.ProductFragment;

public interface ProductFragmentInjector {

    void inject(ProductFragment fragment);
}
