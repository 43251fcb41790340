package galtetix;

import ge.d_2;

import re.a_2;

/**
 * Supplies the key for the review send view model, made from its class name.
 */
public abstract class GalteTixViewModelBinding implements a_2 {
    public static String viewModelKey() {
        return d_2.d(GalteTixViewModelName.viewModelName());
    }
}
