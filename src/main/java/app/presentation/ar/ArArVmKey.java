/*
 * Returns the ArArVM class name from ArArVmClassName after Dagger's non-null check for provided
 * values.
 */
package app.presentation.ar;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ArArVmKey implements Factory {
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(ArArVmClassName.getClassName());
    }
}
