/*
 * Dagger factory that returns the stories view-model class name, checked non-null through
 * checkNotNullFromProvides.
 */
package go;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class StoriesViewModelResolver implements Factory {
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(StoriesViewModelName.getViewModelClassName());
    }
}
