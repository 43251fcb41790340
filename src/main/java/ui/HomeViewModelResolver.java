/*
 * Returns the home view model class name as a key, after Dagger's non-null check for provided
 * values.
 */
package ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class HomeViewModelResolver implements Factory {
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(HomeViewModelNames.getViewModelClassName());
    }
}
