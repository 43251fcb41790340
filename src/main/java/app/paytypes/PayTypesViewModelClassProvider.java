package app.paytypes;

import ge.d_2;

import re.a_2;

public abstract class PayTypesViewModelClassProvider implements a_2 {

    /**
     * Returns the view model class name, routed through d_2.d.
     */
    public static String resolveViewModelClassName() {
        return (String) d_2.d(PayTypesViewModelName.getViewModelClassName());
    }
}
