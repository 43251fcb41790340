/*
 * Binds the dialog_review_buy_for layout to three typed references: an image, a RecyclerView and a
 * title TextView. inflate builds the tree and delegates to bind, which looks each id up under the
 * root, casts the root to ConstraintLayout and builds the binding. A missing id ends bind with a
 * NullPointerException naming the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class DialogCalbeNexForBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCalbeNexForDivider;

    @NonNull
    public final RecyclerView rvCalbeNexForList;

    @NonNull
    public final TextView tvCalbeNexForTitle;

    /**
     * Takes the views as given; only bind checks that they exist.
     */
    public DialogCalbeNexForBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCalbeNexForDivider, @NonNull RecyclerView rvCalbeNexForList,
            @NonNull TextView tvCalbeNexForTitle) {
        this.rootView = rootView;
        this.ivCalbeNexForDivider = ivCalbeNexForDivider;
        this.rvCalbeNexForList = rvCalbeNexForList;
        this.tvCalbeNexForTitle = tvCalbeNexForTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalbeNexForBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is dialog_review_buy_for, and bind looks for that layout's ids, so
        // these two must stay in step. attachToParent true requires a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.dialog_review_buy_for, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalbeNexForBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Order matters for the error. If the divider and the list are both absent, only
        // iv_review_buy_for_divider is reported.
        missingId: {
            id = R.id.iv_review_buy_for_divider;
            ImageView ivCalbeNexForDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivCalbeNexForDivider == null) {
                break missingId;
            }

            id = R.id.rv_review_buy_for_list;
            // The assignment casts to RecyclerView, so a view with this id of another class throws
            // ClassCastException instead of reaching the null check.
            RecyclerView rvCalbeNexForList = ViewBindings.findChildViewById(rootView, id);
            if (rvCalbeNexForList == null) {
                break missingId;
            }

            id = R.id.tv_review_buy_for_title;
            TextView tvCalbeNexForTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCalbeNexForTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all three children were found.
            return new DialogCalbeNexForBinding((ConstraintLayout) rootView,
                    ivCalbeNexForDivider, rvCalbeNexForList, tvCalbeNexForTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
