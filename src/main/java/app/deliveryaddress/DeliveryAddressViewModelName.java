/*
 * Returns a fixed fully qualified class name for the delivery address ViewModel.
 */
package app.deliveryaddress;

public abstract class DeliveryAddressViewModelName {
    public static String getViewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressVM";
    }
}
