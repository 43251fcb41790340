package app.calbenex;

/**
 * @see ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexForVM
 */
public abstract class CalbeNexForViewModelName {
    /**
     * Fully qualified CalbeNexForVM class name, used to build its view model key.
     */
    public static String getClassName() {
        return "ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexForVM";
    }
}
