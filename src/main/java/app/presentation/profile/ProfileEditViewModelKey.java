/*
 * getViewModelKey returns the class-name string from ProfileEditViewModelName, and
 * checkNotNullFromProvides throws if that string is null.
 */
package app.presentation.profile;

import dagger.internal.Preconditions;

public abstract class ProfileEditViewModelKey implements dagger.internal.Factory {

    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(ProfileEditViewModelName.getViewModelClassName());
    }
}
