/*
 * Implemented by the component that BaseHiltFragment casts to for injection.
 */
package ui;

import ru.eltalin.obbevex.presentation.main.home.HomeFragment;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
