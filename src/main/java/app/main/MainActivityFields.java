/*
 * Static setter that assigns the passed DeeplinkResolver to the activity's deepLinkResolver field,
 * so code outside MainActivity can fill that field.
 */
package app.main;

import org.jetbrains.annotations.NotNull;

import ru.eltalin.obbevex.presentation.main.DeeplinkResolver;
import ru.eltalin.obbevex.presentation.main.MainActivity;

public abstract class MainActivityFields {
    public static void setViewModel(@NotNull MainActivity $this, @NotNull DeeplinkResolver viewModel) {
        $this.deepLinkResolver = viewModel;
    }
}
