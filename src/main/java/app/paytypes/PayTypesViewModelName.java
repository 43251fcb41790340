/*
 * Supplies the fully qualified class name of the pay types view model as a fixed string.
 */
package app.paytypes;

public abstract class PayTypesViewModelName {

    public static String getViewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.create_order.pay_types.PayTypesVM";
    }
}
