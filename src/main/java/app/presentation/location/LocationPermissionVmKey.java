/*
 * Returns the LocationPermissionRequestVM class name from LocationPermissionVmClassName after
 * Dagger's non-null check for provided values.
 */
package app.presentation.location;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class LocationPermissionVmKey implements Factory {
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(LocationPermissionVmClassName.getClassName());
    }
}
