/*
 * Declares the method a component uses to inject a DeliveryAddressFragment instance.
 */
package app.deliveryaddress;

import ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressFragment;

public interface DeliveryAddressInjector {

    public abstract void inject(DeliveryAddressFragment deliveryAddressFragment);
}
