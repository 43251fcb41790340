/*
 * Static provider of the main view model's string key, taken from MainVmName and checked for null.
 */
package app.main;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class MainVmKey implements Factory {
    @NotNull
    public static String getVmKey() {
        // Same string as MainVmName.getVmName, returned through Preconditions.checkNotNullFromProvides.
        return (String) Preconditions.<String>checkNotNullFromProvides(MainVmName.getVmName());
    }
}
