/*
 * Returns the fully qualified class name of the delivery addresses view model as a fixed string.
 */
package app.ui.addresses;

public abstract class DeliveryAddressesViewModelName {
    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.create_order.delivery_addresses.DeliveryAddressesVM";
    }
}
