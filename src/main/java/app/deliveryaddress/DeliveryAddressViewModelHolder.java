package app.deliveryaddress;

import dagger.internal.Factory;

public abstract class DeliveryAddressViewModelHolder implements Factory {

    public static String resolveClassName() {
        // Returns the class name after passing it through ge.d_2.d.
        return (String) ge.d_2.d(
            DeliveryAddressViewModelName.getViewModelClassName()
        );
    }
}
