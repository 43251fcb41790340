/*
 * Holds the fixed class name used as the basket view model key.
 */
package app.basket;

public abstract class BasketViewModelName {

    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.basket.BasketVM";
    }
}
