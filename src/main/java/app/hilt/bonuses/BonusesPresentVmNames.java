package app.hilt.bonuses;

/**
 * Returns the bonuses-present view model's fully qualified class name; BonusesPresentVmKey uses it
 * as a key.
 */
public abstract class BonusesPresentVmNames {

    public static String className() {
        return "ru.eltalin.obbevex.presentation.main.profile.bonuses.boneses_present.BonusesPresentVM";
    }

}
