package app.presentation.profile;

import dagger.internal.Preconditions;

public abstract class ProfileViewModelKey implements dagger.internal.Factory {

    public static String getViewModelKey() {
        // Derived from the class name above; the cast requires Preconditions.checkNotNullFromProvides to return a String.
        return (String) Preconditions.checkNotNullFromProvides(ProfileViewModelName.getViewModelClassName());
    }
}
