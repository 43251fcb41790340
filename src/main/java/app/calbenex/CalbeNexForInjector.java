package app.calbenex;

import ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexFor;

/**
 * @see ru.eltalin.obbevex.presentation.main.products.product.review_send.review_buy_for.CalbeNexFor
 */
public interface CalbeNexForInjector {
    /**
     * Component entry point that injects dependencies into CalbeNexFor.
     */
    void inject(CalbeNexFor fragment);
}
