/*
 * Supplies the CategoriesVM class name as a view model key, throwing if the name provider returns
 * null.
 */
package categories;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CategoriesViewModelBinding implements Factory {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(CategoriesViewModelName.viewModelName());
    }
}
