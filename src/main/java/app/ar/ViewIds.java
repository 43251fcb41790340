/*
 * Holds the scene view's resource id, assigned once at class load.
 */
package app.ar;

import su.ias.obbevex.R;

public abstract class ViewIds {
    public static final int viewId;

    static {
        viewId = R.id.scene_view;
    }
}
