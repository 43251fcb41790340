package app.hilt.bonuses;

import ru.eltalin.obbevex.presentation.main.profile.bonuses.boneses_present.BonusesPresentFragment;

/**
 * Hilt injector: BonusesPresentSheetBase calls it once to fill a BonusesPresentFragment.
 */
public interface BonusesPresentInjector {

    void inject(BonusesPresentFragment injectable);
}
