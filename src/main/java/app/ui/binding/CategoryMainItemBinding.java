/*
 * Binds one category item from R.layout.item_category_main and holds its image and name views.
 * Only the three-argument inflate exists, so callers always state the parent and whether to
 * attach. bind looks up the image and then the name, and throws a NullPointerException that names
 * whichever id is missing first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class CategoryMainItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivCategoryMain;

    public final TextView tvCategoryMainName;

    public CategoryMainItemBinding(ConstraintLayout rootView, ImageView ivCategoryMain,
                                   TextView tvCategoryMainName) {
        this.rootView = rootView;
        this.ivCategoryMain = ivCategoryMain;
        this.tvCategoryMainName = tvCategoryMainName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryMainItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the item root itself, while the parent, if
        // given, supplies its layout params. An attachToParent of true requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_category_main, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CategoryMainItemBinding bind(@NonNull View rootView) {
        // After a break, viewId still holds the id that failed. So if the image is found and the
        // name is not, the message names tv_category_main_name.
        int viewId = R.id.iv_category_main;

        notFoundViewException:
        {
            final ImageView ivCategoryMain = ViewBindings.findChildViewById(rootView, viewId);
            if (ivCategoryMain == null) break notFoundViewException;

            viewId = R.id.tv_category_main_name;

            final TextView tvCategoryMainName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCategoryMainName == null) break notFoundViewException;

            // The cast requires the root to be a ConstraintLayout.
            return new CategoryMainItemBinding((ConstraintLayout) rootView, ivCategoryMain,
                    tvCategoryMainName);
        }

        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
