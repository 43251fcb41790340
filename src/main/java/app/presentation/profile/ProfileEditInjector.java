/*
 * Its single method is called from HiltProfileEditFragment.injectFragment with the fragment itself
 * as the argument.
 */
package app.presentation.profile;

import ru.eltalin.obbevex.presentation.main.profile.profile_edit.ProfileEditFragment;

public interface ProfileEditInjector {
    void inject(ProfileEditFragment profileEditFragment);
}
