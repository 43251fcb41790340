/*
 * Holds the fragment_model_viewer layout resource id as a constant.
 */
package zaldevex;

import su.ias.obbevex.R;

public abstract class LayoutIds {
    public static final int layoutId = R.layout.fragment_model_viewer;
}
