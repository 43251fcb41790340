package app.hilt.deliveryaddress;

import ru.eltalin.obbevex.presentation.main.delivery_address.map.DeliveryAddressMapFragment;

/**
 * Hilt injector: DeliveryAddressMapSheetBase calls it once to fill a DeliveryAddressMapFragment.
 */
public interface DeliveryAddressMapInjector {

    void inject(DeliveryAddressMapFragment injectable);
}
