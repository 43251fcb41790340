package app.hilt.deliveryaddress;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class DeliveryAddressMapVmKey implements Factory {

    public static String className() {
        // Passes the view model class name through Preconditions.checkNotNullFromProvides before returning it as the key.
        return (String) Preconditions.checkNotNullFromProvides(DeliveryAddressMapVmNames.className());
    }

}
