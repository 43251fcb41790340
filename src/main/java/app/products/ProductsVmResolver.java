package app.products;

import ge.d_2;

/**
 * Returns the products view model name after passing it through d_2.d.
 */
public abstract class ProductsVmResolver implements re.a_2 {
    public static String resolveViewModelName() {
        return (String) d_2.d(ProductsVmName.viewModelClassName());
    }
}
