/*
 * Holds the fully qualified class name that serves as the CreateOrderVM key.
 */
package app.createorder;

public abstract class CreateOrderViewModelName {

    public static String getClassName() {
        return "ru.eltalin.obbevex.presentation.main.create_order.CreateOrderVM";
    }

}
