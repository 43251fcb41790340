package app.presentation.ar;

import ge.d_2;

import re.a_2;

public abstract class ArArVmKey implements a_2 {
    /**
     * Derived from ArArVmClassName, so renaming that class changes this key.
     */
    public static String getViewModelKey() {
        return (String) d_2.d(ArArVmClassName.getClassName());
    }
}
