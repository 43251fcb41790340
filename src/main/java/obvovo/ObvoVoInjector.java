/*
 * Declares the one injection method the generated component must provide for ObvoVoFragment.
 */
package obvovo;

import ru.eltalin.obbevex.presentation.ar.main.ar_add.ObvoVoFragment;

public interface ObvoVoInjector {
  void inject(ObvoVoFragment obvoVoFragment);
}
