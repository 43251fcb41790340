/*
 * A static method that returns one constant string, which ProfileEditViewModelKey passes on as the
 * view-model key.
 */
package app.presentation.profile;

public abstract class ProfileEditViewModelName {

    public static String getViewModelClassName() {
        // Must stay equal to the profile edit view model's fully qualified class name.
        return "ru.eltalin.obbevex.presentation.main.profile.profile_edit.ProfileEditVM";
    }
}
