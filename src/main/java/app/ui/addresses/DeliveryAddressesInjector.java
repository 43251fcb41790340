/*
 * Injection entry that HiltBottomSheetFragment.inject uses to supply dependencies to a delivery
 * addresses entry point.
 */
package app.ui.addresses;

import ru.eltalin.obbevex.presentation.main.create_order.delivery_addresses.DeliveryAddressesEntryPoint;

public interface DeliveryAddressesInjector {
    void injectDeliveryAddresses(DeliveryAddressesEntryPoint deliveryAddressesEntryPoint);
}
