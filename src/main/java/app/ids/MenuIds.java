/*
 * Holds the navigation item ids for the basket, favorites and profile fragments.
 */
package app.ids;

import su.ias.obbevex.R;

public abstract class MenuIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = R.id.basket_fragment;
        secondId = R.id.favorites_fragment;
        thirdId = R.id.profile_fragment;
    }
}
