package app.presentation.orderbonuses;

public interface OrderBonusesComponent {

    /**
     * Called at most once per fragment, guarded by the injected flag.
     */
    void injectOrderBonuses(ru.eltalin.obbevex.presentation.main.create_order.order_bonuses.OrderBonusesFragment fragment);
}
