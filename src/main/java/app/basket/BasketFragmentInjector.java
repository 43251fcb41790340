/*
 * Component contract that BasketFragmentBase.inject uses to inject a BasketFragment.
 */
package app.basket;

import ru.eltalin.obbevex.presentation.main.basket.BasketFragment;

public interface BasketFragmentInjector {

    void inject(BasketFragment fragment);
}
