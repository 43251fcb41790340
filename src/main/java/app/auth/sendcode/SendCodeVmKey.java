/*
 * Static provider of the send-code view model's string key; the forwarded value is a constant, so
 * the check never fails.
 */
package app.auth.sendcode;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SendCodeVmKey implements Factory {
    @NotNull
    public static String getVmKey() {
        // Same string as SendCodeVmName.getVmName, returned through Preconditions.checkNotNullFromProvides.
        return (String) Preconditions.<String>checkNotNullFromProvides(SendCodeVmName.getVmName());
    }
}
