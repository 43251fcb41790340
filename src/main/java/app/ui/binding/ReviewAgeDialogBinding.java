/*
 * Binds the review-age dialog layout from R.layout.dialog_review_age: a divider image, a
 * RecyclerView and a title text. bind looks each one up by id in turn and throws a
 * NullPointerException that names the first id it cannot find.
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

public final class ReviewAgeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivReviewAgeDivider;

    /**
     * Holds the view found by R.id.rv_review_ages. The field name does not follow that id.
     */
    public final RecyclerView rvJalriLin;

    public final TextView tvReviewAgeTitle;

    public ReviewAgeDialogBinding(ConstraintLayout rootView, ImageView ivReviewAgeDivider,
                                  RecyclerView rvJalriLin, TextView tvReviewAgeTitle) {
        this.rootView = rootView;
        this.ivReviewAgeDivider = ivReviewAgeDivider;
        this.rvJalriLin = rvJalriLin;
        this.tvReviewAgeTitle = tvReviewAgeTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the dialog root itself, and an attachToParent of true needs a
        // non-null parent.
        final View root = inflater.inflate(R.layout.dialog_review_age, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ReviewAgeDialogBinding bind(@NonNull View rootView) {
        // viewId follows the lookup. For example, if the divider is found and rv_review_ages is
        // not, the message names rv_review_ages rather than the field name.
        int viewId = R.id.iv_review_age_divider;

        notFoundViewException:
        {
            final ImageView ivReviewAgeDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (ivReviewAgeDivider == null) break notFoundViewException;

            viewId = R.id.rv_review_ages;

            final RecyclerView rvJalriLin = ViewBindings.findChildViewById(rootView, viewId);
            if (rvJalriLin == null) break notFoundViewException;

            viewId = R.id.tv_review_age_title;

            final TextView tvReviewAgeTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvReviewAgeTitle == null) break notFoundViewException;

            // The cast requires a ConstraintLayout root.
            return new ReviewAgeDialogBinding((ConstraintLayout) rootView, ivReviewAgeDivider,
                    rvJalriLin, tvReviewAgeTitle);
        }

        // Runs only after a break, with viewId set to the id that failed.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
