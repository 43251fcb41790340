/*
 * Supplies the favorites view model's fully qualified class name as a fixed string.
 */
package app.favorites;

public abstract class FavoritesVmName {
    public static String getViewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.favorites.FavoritesVM";
    }
}
