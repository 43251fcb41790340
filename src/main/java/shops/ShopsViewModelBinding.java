/*
 * Supplies the ShopsVM class name as a view model key, throwing if the provider gives null.
 */
package shops;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ShopsViewModelBinding implements Factory {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ShopsViewModelName.viewModelName());
    }
}
