/*
 * Returns a fixed, fully qualified class name for the products view model.
 */
package app.products;

public abstract class ProductsVmName {
    public static String viewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.products.ProductsVM";
    }
}
