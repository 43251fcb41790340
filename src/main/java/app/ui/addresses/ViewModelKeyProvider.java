/*
 * Supplies the delivery addresses view model's class name as a string key and fails the null check
 * if that name is null.
 */
package app.ui.addresses;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ViewModelKeyProvider implements Factory {
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(DeliveryAddressesViewModelName.getViewModelName());
    }
}
