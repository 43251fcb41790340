/*
 * Binds the dialog_ar_add layout, whose root is a CoordinatorLayout, to a back button, a
 * FragmentContainerView and a divider image. inflate builds the tree and passes it to bind, which
 * resolves each id in order and throws a NullPointerException naming the first id it cannot find.
 * The constructor stores the views unchecked, so bind is the path that guarantees non-null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class DialogObvoVoBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnObvoVoBack;

    @NonNull
    public final FragmentContainerView fcvObvoVo;

    @NonNull
    public final ImageView ivObvoVoDivider;

    public DialogObvoVoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnObvoVoBack, @NonNull FragmentContainerView fcvObvoVo,
            @NonNull ImageView ivObvoVoDivider) {
        this.rootView = rootView;
        this.btnObvoVoBack = btnObvoVoBack;
        this.fcvObvoVo = fcvObvoVo;
        this.ivObvoVoDivider = ivObvoVoDivider;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogObvoVoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params. When attachToParent is
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_ar_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogObvoVoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // If fcv_ar_add is absent but the back button exists, id holds R.id.fcv_ar_add when the
        // block is left, and that name is reported.
        missingId: {
            id = R.id.btn_ar_add_back;
            MaterialButton btnObvoVoBack = ViewBindings.findChildViewById(rootView, id);
            if (btnObvoVoBack == null) {
                break missingId;
            }

            id = R.id.fcv_ar_add;
            // The assignment casts to FragmentContainerView, so a view with this id of another
            // class throws ClassCastException here.
            FragmentContainerView fcvObvoVo = ViewBindings.findChildViewById(rootView, id);
            if (fcvObvoVo == null) {
                break missingId;
            }

            id = R.id.iv_ar_add_divider;
            ImageView ivObvoVoDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivObvoVoDivider == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout throws ClassCastException, but only after
            // every child lookup succeeded.
            return new DialogObvoVoBinding((CoordinatorLayout) rootView, btnObvoVoBack, fcvObvoVo,
                    ivObvoVoDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
