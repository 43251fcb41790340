package app.main.images;

import org.jetbrains.annotations.NotNull;

import providers.Casts;

import factories.ViewModelKeyHolder;

public abstract class ImagesVmKey implements ViewModelKeyHolder {
    @NotNull
    public static String getVmKey() {
        // Same string as ImagesVmName.getVmName, returned through the Casts helper.
        return (String) Casts.<String>cast(ImagesVmName.getVmName());
    }
}
