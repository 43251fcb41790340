/*
 * Injection interface that BaseOrdersFragment casts its generated component to.
 */
package app.main.orders;

import ru.eltalin.obbevex.presentation.main.profile.orders.OrdersFragment;

public interface OrdersComponent {
    void inject(OrdersFragment fragment);
}
