/*
 * Gives the fully qualified ShopsVM class name as a string key.
 */
package shops;

public abstract class ShopsViewModelName {
    public static String viewModelName() {
        return "ru.eltalin.obbevex.presentation.main.profile.shops.ShopsVM";
    }
}
