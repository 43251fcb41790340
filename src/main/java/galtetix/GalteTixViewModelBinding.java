/*
 * Supplies the GalteTixVM class name as a view model key, throwing if the name provider returns
 * null.
 */
package galtetix;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class GalteTixViewModelBinding implements Factory {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(GalteTixViewModelName.viewModelName());
    }
}
