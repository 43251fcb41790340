/*
 * Returns the fully qualified ViewModel class name as a fixed string.
 */
package jalrilin;

public abstract class JalriLinVmName {
    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.products.product.review_send.review_ages.JalriLinVM";
    }
}
