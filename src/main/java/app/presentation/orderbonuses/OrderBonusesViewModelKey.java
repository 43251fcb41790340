package app.presentation.orderbonuses;

import dagger.internal.Preconditions;

public abstract class OrderBonusesViewModelKey implements dagger.internal.Factory {
    public static String getViewModelKey() {
        // Built from the class name above; the cast requires Preconditions.checkNotNullFromProvides to return a String.
        return (String) Preconditions.checkNotNullFromProvides(OrderBonusesViewModelName.getViewModelClassName());
    }
}
