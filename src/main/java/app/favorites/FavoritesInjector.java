/*
 * Implemented by the generated component so that FavoritesFragmentBase can inject a
 * FavoritesFragment.
 */
package app.favorites;

import ru.eltalin.obbevex.presentation.main.favorites.FavoritesFragment;

public interface FavoritesInjector {
    void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
