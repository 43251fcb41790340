package app.products;

import dagger.internal.Preconditions;

/**
 * Returns the products view model name after passing it through Preconditions.checkNotNullFromProvides.
 */
public abstract class ProductsVmResolver implements dagger.internal.Factory {
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(ProductsVmName.viewModelClassName());
    }
}
