/*
 * Holds the rootNodeView view resource id as a constant.
 */
package zaldevex;

import su.ias.obbevex.R;

public abstract class ViewIds {
    public static final int viewId = R.id.rootNodeView;
}
