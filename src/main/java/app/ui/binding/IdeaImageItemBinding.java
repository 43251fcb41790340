/*
 * Binds the item_idea_image layout. inflate builds it, and bind looks up three required views
 * under a ConstraintLayout root, throwing a NullPointerException that names the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class IdeaImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * cvInteriorItemImage and ivInteriorItem are each looked up from the root, so bind does not
     * check that the image sits inside the card.
     */
    @NonNull
    public final CardView cvInteriorItemImage;

    @NonNull
    public final ImageView ivInteriorItem;

    @NonNull
    public final TextView tvInteriorItemName;

    public IdeaImageItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull CardView cvInteriorItemImage,
                                @NonNull ImageView ivInteriorItem,
                                @NonNull TextView tvInteriorItemName) {
        this.rootView = rootView;
        this.cvInteriorItemImage = cvInteriorItemImage;
        this.ivInteriorItem = ivInteriorItem;
        this.tvInteriorItemName = tvInteriorItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IdeaImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the returned view while parent still
        // supplies layout parameters. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_idea_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdeaImageItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId:
        {
            // The three lookups run in order. Any null breaks to the error path with id left at
            // the failed lookup.
            id = R.id.cv_interior_item_image;
            CardView cvInteriorItemImage = ViewBindings.findChildViewById(rootView, id);
            if (cvInteriorItemImage == null) {
                break missingId;
            }

            id = R.id.iv_interior_item;
            ImageView ivInteriorItem = ViewBindings.findChildViewById(rootView, id);
            if (ivInteriorItem == null) {
                break missingId;
            }

            id = R.id.tv_interior_item_name;
            TextView tvInteriorItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvInteriorItemName == null) {
                break missingId;
            }

            // Reached only when all three views exist. The cast fails with ClassCastException if
            // the root is not a ConstraintLayout.
            return new IdeaImageItemBinding((ConstraintLayout) rootView, cvInteriorItemImage,
                    ivInteriorItem, tvInteriorItemName);
        }
        // Example: if cv_interior_item_image and iv_interior_item are found but
        // tv_interior_item_name is not, id is R.id.tv_interior_item_name and the message carries
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
