/*
 * Switches a view between VISIBLE (0) and GONE (8). Each helper changes only its own starting
 * state, so neither one touches an INVISIBLE view.
 */
package app.ui.ext;

import android.view.View;

public abstract class ViewExtensionsKt {
    public static final void hide(View view) {
        if (view.getVisibility() == 0) {
            view.setVisibility(8);
        }

    }

    public static final void show(View view) {
        if (view.getVisibility() == 8) {
            view.setVisibility(0);
        }

    }
}
