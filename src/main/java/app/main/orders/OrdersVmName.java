/*
 * Returns the orders view-model class name as a constant string.
 */
package app.main.orders;

import org.jetbrains.annotations.NotNull;

public abstract class OrdersVmName {
    @NotNull
    public static String getVmName() {
        return "ru.eltalin.obbevex.presentation.main.profile.orders.OrdersVM";
    }
}
