/*
 * Returns a constant fully qualified class name string for the bonuses ViewModel.
 */
package app.bonuses2;

public abstract class BonusesViewModelName {
    public static String getViewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.profile.bonuses.BonusesVM";
    }
}
