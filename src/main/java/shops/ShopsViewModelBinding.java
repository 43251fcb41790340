package shops;

import ge.d_2;

import re.a_2;

/**
 * Supplies the key for the shops view model, made from its class name.
 */
public abstract class ShopsViewModelBinding implements a_2 {
    public static String viewModelKey() {
        return d_2.d(ShopsViewModelName.viewModelName());
    }
}
