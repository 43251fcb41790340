/*
 * Returns a fixed fully qualified class name string, which ProfileViewModelKey reads as its key.
 */
package app.presentation.profile;

public abstract class ProfileViewModelName {

    public static String getViewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.profile.ProfileVM";
    }
}
