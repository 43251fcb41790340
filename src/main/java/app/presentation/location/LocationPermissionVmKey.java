package app.presentation.location;

import ge.d_2;

import re.a_2;

public abstract class LocationPermissionVmKey implements a_2 {
    /**
     * Derived from LocationPermissionVmClassName, so renaming that class changes this key.
     */
    public static String getViewModelKey() {
        return (String) d_2.d(LocationPermissionVmClassName.getClassName());
    }
}
