/*
 * Static provider of the images view model's string key, taken from ImagesVmName and passed
 * through a non-null check.
 */
package app.main.images;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ImagesVmKey implements Factory {
    @NotNull
    public static String getVmKey() {
        // Same string as ImagesVmName.getVmName, returned through Preconditions.checkNotNullFromProvides.
        return (String) Preconditions.<String>checkNotNullFromProvides(ImagesVmName.getVmName());
    }
}
