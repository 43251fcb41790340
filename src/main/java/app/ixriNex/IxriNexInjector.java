package app.ixriNex;

import ru.eltalin.obbevex.presentation.ar.main.IxriNexFragment;

/**
 * Implemented by the generated component to inject IxriNexFragment.
 */
public interface IxriNexInjector {
    void injectIxriNex(IxriNexFragment ixriNex);
}
