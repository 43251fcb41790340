/*
 * Contract the generated component implements so that the base fragment can inject a
 * QuaneVioFragment's fields.
 */
package quanevio;

import ru.eltalin.obbevex.presentation.ar.screenshot.QuaneVioFragment;

public interface QuaneVioInjector {
    void inject(QuaneVioFragment fragment);
}
