/*
 * Contract the Hilt component implements to inject a CreateOrderFragment.
 */
package app.createorder;

import ru.eltalin.obbevex.presentation.main.create_order.CreateOrderFragment;

public interface CreateOrderInjector {
    void inject(CreateOrderFragment fragment);

}
