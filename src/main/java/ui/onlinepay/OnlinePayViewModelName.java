/*
 * Returns the view model's fully qualified class name, which OnlinePayViewModelKey returns as its
 * key.
 */
package ui.onlinepay;

public abstract class OnlinePayViewModelName {
    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.create_order.online_pay.OnlinePayVM";
    }
}
