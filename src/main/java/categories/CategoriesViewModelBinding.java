package categories;

import ge.d_2;

import re.a_2;

/**
 * Supplies the key for the categories view model, made from its class name.
 */
public abstract class CategoriesViewModelBinding implements a_2 {
    public static String viewModelKey() {
        return d_2.d(CategoriesViewModelName.viewModelName());
    }
}
