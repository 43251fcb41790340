/*
 * Binds dialog_telnevel_info under a ConstraintLayout root: a close button, a divider image, a
 * NestedScrollView and two TextViews. inflate builds the tree, and bind resolves the five ids in
 * order, throwing a NullPointerException that names the first one it cannot find. There are no
 * included layouts, so no nested bind runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class TelnevelInfoDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnTelnevelInfoClose;

    @NonNull
    public final ImageView ivTelnevelInfoDivider;

    /**
     * nsvConditions and tvTelnevelInfoDesc are separate lookups from the root, so bind does not
     * check whether the text sits inside the scroll view.
     */
    @NonNull
    public final NestedScrollView nsvConditions;

    @NonNull
    public final TextView tvTelnevelInfoDesc;

    @NonNull
    public final TextView tvTelnevelInfoTitle;

    /**
     * Stores its arguments without checks; bind supplies only views it has found.
     */
    public TelnevelInfoDialogBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialButton btnTelnevelInfoClose,
                                      @NonNull ImageView ivTelnevelInfoDivider,
                                      @NonNull NestedScrollView nsvConditions,
                                      @NonNull TextView tvTelnevelInfoDesc,
                                      @NonNull TextView tvTelnevelInfoTitle) {
        this.rootView = rootView;
        this.btnTelnevelInfoClose = btnTelnevelInfoClose;
        this.ivTelnevelInfoDivider = ivTelnevelInfoDivider;
        this.nsvConditions = nsvConditions;
        this.tvTelnevelInfoDesc = tvTelnevelInfoDesc;
        this.tvTelnevelInfoTitle = tvTelnevelInfoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelnevelInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent is used for layout parameters while the inflated root itself is returned for
        // bind. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_telnevel_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TelnevelInfoDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A break from any check leaves this block and skips the return, so the code after the
        // block runs only on failure.
        missingId:
        {
            id = R.id.btn_telnevel_info_close;
            MaterialButton btnTelnevelInfoClose = ViewBindings.findChildViewById(rootView, id);
            if (btnTelnevelInfoClose == null) {
                break missingId;
            }

            id = R.id.iv_telnevel_info_divider;
            ImageView ivTelnevelInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivTelnevelInfoDivider == null) {
                break missingId;
            }

            id = R.id.nsv_conditions;
            // The declared type sets the cast: a view with this id that is not a NestedScrollView
            // throws ClassCastException rather than counting as missing.
            NestedScrollView nsvConditions = ViewBindings.findChildViewById(rootView, id);
            if (nsvConditions == null) {
                break missingId;
            }

            id = R.id.tv_telnevel_info_desc;
            TextView tvTelnevelInfoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTelnevelInfoDesc == null) {
                break missingId;
            }

            id = R.id.tv_telnevel_info_title;
            TextView tvTelnevelInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTelnevelInfoTitle == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout.
            return new TelnevelInfoDialogBinding((ConstraintLayout) rootView,
                    btnTelnevelInfoClose, ivTelnevelInfoDivider, nsvConditions,
                    tvTelnevelInfoDesc, tvTelnevelInfoTitle);
        }
        // Example: if btn_telnevel_info_close and iv_telnevel_info_divider are found but
        // nsv_conditions is not, id is R.id.nsv_conditions and the two later ids are never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
