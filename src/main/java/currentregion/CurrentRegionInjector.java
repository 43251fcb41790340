/*
 * Declares the one injection method the generated component must offer for
 * CurrentRegionRequestFragment.
 */
package currentregion;

import ru.eltalin.obbevex.presentation.main.home.current_region.CurrentRegionRequestFragment;

public interface CurrentRegionInjector {
  void inject(CurrentRegionRequestFragment currentRegionRequestFragment);
}
