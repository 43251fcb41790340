/*
 * Gives typed access to the views of the item_search_product layout: a ConstraintLayout root, an
 * image card with its image, and name, old price and price text views. inflate builds the tree and
 * defers to bind. bind looks up the five required children in order and returns a complete holder,
 * or throws naming the first one it could not find. Fields are final and set once in the
 * constructor.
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

public final class SearchProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The card and its image are separate fields; each is found directly from the root by its own
     * id.
     */
    @NonNull
    public final CardView cvSearchProductImage;

    @NonNull
    public final ImageView ivSearchProductImage;

    @NonNull
    public final TextView tvSearchProductName;

    /**
     * The old price and the current price are both plain TextViews, so only their ids separate
     * them during lookup.
     */
    @NonNull
    public final TextView tvSearchProductOldPrice;

    @NonNull
    public final TextView tvSearchProductPrice;

    /**
     * The three TextViews share a type, so the name, old price and price order must be kept;
     * swapped arguments compile but bind the wrong views.
     */
    public SearchProductBinding(@NonNull ConstraintLayout root,
            @NonNull CardView cvSearchProductImage, @NonNull ImageView ivSearchProductImage,
            @NonNull TextView tvSearchProductName, @NonNull TextView tvSearchProductOldPrice,
            @NonNull TextView tvSearchProductPrice) {
        this.root = root;
        this.cvSearchProductImage = cvSearchProductImage;
        this.ivSearchProductImage = ivSearchProductImage;
        this.tvSearchProductName = tvSearchProductName;
        this.tvSearchProductOldPrice = tvSearchProductOldPrice;
        this.tvSearchProductPrice = tvSearchProductPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params because attachToRoot is false.
        View root = inflater.inflate(R.layout.item_search_product, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchProductBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // id holds the last id tried. If only tv_search_product_old_price is absent, the exception
        // names that id.
        missingId: {
            id = R.id.cv_search_product_image;
            CardView cvSearchProductImage = ViewBindings.findChildViewById(rootView, id);
            if (cvSearchProductImage == null) {
                break missingId;
            }

            id = R.id.iv_search_product_image;
            ImageView ivSearchProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchProductImage == null) {
                break missingId;
            }

            id = R.id.tv_search_product_name;
            TextView tvSearchProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchProductName == null) {
                break missingId;
            }

            id = R.id.tv_search_product_old_price;
            TextView tvSearchProductOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchProductOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_search_product_price;
            TextView tvSearchProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchProductPrice == null) {
                break missingId;
            }

            // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SearchProductBinding((ConstraintLayout) rootView, cvSearchProductImage,
                    ivSearchProductImage, tvSearchProductName, tvSearchProductOldPrice,
                    tvSearchProductPrice);
        }
        // This is reached only by a break, and the message carries the absent view's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
