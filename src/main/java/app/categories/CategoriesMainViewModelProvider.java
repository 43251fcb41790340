/*
 * A Dagger Factory that provides the ViewModel class name from CategoriesMainViewModelName, with
 * checkNotNullFromProvides rejecting a null result.
 */
package app.categories;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CategoriesMainViewModelProvider implements Factory {
    public static String getViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(CategoriesMainViewModelName.getViewModelClassName());
    }
}
