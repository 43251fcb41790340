/*
 * Static provider of the orders view model's string key, taken from OrdersVmName and checked for
 * null.
 */
package app.main.orders;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OrdersVmKey implements Factory {
    @NotNull
    public static String getVmKey() {
        // Same string as OrdersVmName.getVmName, returned through Preconditions.checkNotNullFromProvides.
        return (String) Preconditions.<String>checkNotNullFromProvides(OrdersVmName.getVmName());
    }
}
