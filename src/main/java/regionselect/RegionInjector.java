/*
 * One inject method, implemented by the component. RegionsBottomSheet.inject casts its component
 * to this interface.
 */
package regionselect;

import ru.eltalin.obbevex.presentation.main.regions.RegionsFragment;

/**
 * Implemented by the fragment component to inject RegionsFragment.
 */
public interface RegionInjector {
    void inject(RegionsFragment regionsFragment);
}
