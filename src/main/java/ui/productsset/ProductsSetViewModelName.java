/*
 * Returns the view model's fully qualified class name, which ProductsSetViewModelKey returns as
 * its key.
 */
package ui.productsset;

public abstract class ProductsSetViewModelName {
    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.products_set.ProductsSetVM";
    }
}
