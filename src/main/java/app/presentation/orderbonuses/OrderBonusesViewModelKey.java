package app.presentation.orderbonuses;

import ge.d_2;

public abstract class OrderBonusesViewModelKey implements re.a_2 {
    public static String getViewModelKey() {
        // Built from the class name above; the cast requires d_2.d to return a String.
        return (String) d_2.d(OrderBonusesViewModelName.getViewModelClassName());
    }
}
