/*
 * Declares one injection method that supplies a ProfileFragment's dependencies.
 */
package app.presentation.profile;

import ru.eltalin.obbevex.presentation.main.profile.ProfileFragment;

public interface ProfileComponent {
    void injectProfileFragment(ProfileFragment profileFragment);
}
