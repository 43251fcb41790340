package app.hilt.deliveryaddress;

/**
 * Returns the delivery-address map view model's fully qualified class name, which
 * DeliveryAddressMapVmKey uses as a key.
 */
public abstract class DeliveryAddressMapVmNames {

    public static String className() {
        return "ru.eltalin.obbevex.presentation.main.delivery_address.map.DeliveryAddressMapVM";
    }

}
