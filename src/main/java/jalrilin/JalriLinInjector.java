package jalrilin;

import ru.eltalin.obbevex.presentation.main.products.product.review_send.review_ages.JalriLinBottomSheet;

/**
 * Injects dependencies into a JalriLinBottomSheet.
 */
public interface JalriLinInjector {
    void inject(JalriLinBottomSheet bottomSheet);
}
