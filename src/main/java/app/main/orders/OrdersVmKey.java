package app.main.orders;

import org.jetbrains.annotations.NotNull;

import providers.Casts;

import factories.ViewModelKeyHolder;

public abstract class OrdersVmKey implements ViewModelKeyHolder {
    @NotNull
    public static String getVmKey() {
        // Same string as OrdersVmName.getVmName, returned through the Casts helper.
        return (String) Casts.<String>cast(OrdersVmName.getVmName());
    }
}
