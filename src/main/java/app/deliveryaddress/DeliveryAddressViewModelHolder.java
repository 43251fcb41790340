package app.deliveryaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DeliveryAddressViewModelHolder implements Factory {

    public static String resolveClassName() {
        // Returns the class name after passing it through checkNotNullFromProvides.
        return (String) Preconditions.checkNotNullFromProvides(
            DeliveryAddressViewModelName.getViewModelClassName()
        );
    }
}
