/*
 * Holds the layout resource ids for the model viewer activity, the AR pointer view and the AR
 * selection view.
 */
package app.ar;

import su.ias.obbevex.R;

public abstract class ViewLayouts {
    public static final int firstLayoutId;
    public static final int secondLayoutId;
    public static final int thirdLayoutId;

    static {
        firstLayoutId = R.layout.activity_model_shower;
        secondLayoutId = R.layout.view_ar_pointer;
        thirdLayoutId = R.layout.view_ar_selection;
    }
}
