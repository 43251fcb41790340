package galtetix;

import ru.eltalin.obbevex.presentation.main.products.product.review_send.GalteTixFragment;

/**
 * Injection entry point for GalteTixFragment, reached through the component from c().
 */
public interface GalteTixFragmentInjector {
    void inject(GalteTixFragment galteTixFragment);
}
