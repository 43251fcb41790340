/*
 * Injection interface that BaseArArFragment casts its generated component to in order to inject an
 * ArArFragment.
 */
package app.presentation.ar;

import ru.eltalin.obbevex.presentation.ar.main.ar_ar.ArArFragment;

public interface ArIxriNexInjector {
    void inject(ArArFragment arFragment);
}
