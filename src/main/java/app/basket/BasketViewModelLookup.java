/*
 * Supplies the basket view model key and throws if the name source returns null.
 */
package app.basket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BasketViewModelLookup implements Factory {

    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(BasketViewModelName.getViewModelName());
    }
}
