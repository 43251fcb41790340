/*
 * Gives the fully qualified GalteTixVM class name as a string key.
 */
package galtetix;

public abstract class GalteTixViewModelName {
    public static String viewModelName() {
        return "ru.eltalin.obbevex.presentation.main.products.product.review_send.GalteTixVM";
    }
}
