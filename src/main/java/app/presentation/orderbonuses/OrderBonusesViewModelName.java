package app.presentation.orderbonuses;

public abstract class OrderBonusesViewModelName {
    public static String getViewModelClassName() {
        // Must match the view model's fully qualified class name if that class is renamed.
        return "ru.eltalin.obbevex.presentation.main.create_order.order_bonuses.OrderBonusesVM";
    }
}
