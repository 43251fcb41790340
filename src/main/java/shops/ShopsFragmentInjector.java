/*
 * Lets the generated component inject a ShopsFragment; Hilt_ShopsFragment calls it once on attach.
 */
package shops;

import ru.eltalin.obbevex.presentation.main.profile.shops.ShopsFragment;

public interface ShopsFragmentInjector {
    void inject(ShopsFragment shopsFragment);
}
