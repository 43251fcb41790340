package app.auth.sendcode;

import org.jetbrains.annotations.NotNull;

import providers.Casts;

import factories.ViewModelKeyHolder;

public abstract class SendCodeVmKey implements ViewModelKeyHolder {
    @NotNull
    public static String getVmKey() {
        // Same string as SendCodeVmName.getVmName, returned through the Casts helper.
        return (String) Casts.<String>cast(SendCodeVmName.getVmName());
    }
}
