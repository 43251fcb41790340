/*
 * Holds the fixed class name used as the product view model key.
 */
package app.product;

public abstract class ProductViewModelName {

    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.products.product.ProductVM";
    }
}
