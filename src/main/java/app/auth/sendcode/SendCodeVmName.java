/*
 * Returns the fully qualified send-code view-model class name as a constant string.
 */
package app.auth.sendcode;

import org.jetbrains.annotations.NotNull;

public abstract class SendCodeVmName {
    @NotNull
    public static String getVmName() {
        return "ru.eltalin.obbevex.presentation.auth.send_code.SendCodeVM";
    }
}
