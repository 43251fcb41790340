/*
 * Declares the injection method a component offers for BonusesFragment.
 */
package app.bonuses2;

import ru.eltalin.obbevex.presentation.main.profile.bonuses.BonusesFragment;

public interface BonusesInjector {

    public abstract void inject(BonusesFragment bonusesFragment);
}
