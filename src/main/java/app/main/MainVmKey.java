package app.main;

import org.jetbrains.annotations.NotNull;

import providers.Casts;

import factories.ViewModelKeyHolder;

public abstract class MainVmKey implements ViewModelKeyHolder {
    @NotNull
    public static String getVmKey() {
        // Same string as MainVmName.getVmName, returned through the Casts helper.
        return (String) Casts.<String>cast(MainVmName.getVmName());
    }
}
