package app.presentation.profile;

import ge.d_2;

public abstract class ProfileViewModelKey implements re.a_2 {

    public static String getViewModelKey() {
        // Derived from the class name above; the cast requires d_2.d to return a String.
        return (String) d_2.d(ProfileViewModelName.getViewModelClassName());
    }
}
