/*
 * Injection interface that BaseSendCodeFragment casts its generated component to.
 */
package app.auth.sendcode;

import org.jetbrains.annotations.NotNull;

import ru.eltalin.obbevex.presentation.auth.send_code.SendCodeFragment;

public interface SendCodeComponent {
    void inject(@NotNull SendCodeFragment fragment);
}
