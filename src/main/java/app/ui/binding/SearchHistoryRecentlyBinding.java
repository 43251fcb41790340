/*
 * Gives typed access to the single image inside the item_search_history_recently layout, whose
 * root is a CardView. inflate builds the view and bind finds the image, throwing if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class SearchHistoryRecentlyBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to CardView; getRoot returns it.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView ivSearchHistoryRecentlyImage;

    public SearchHistoryRecentlyBinding(@NonNull CardView root,
            @NonNull ImageView ivSearchHistoryRecentlyImage) {
        this.root = root;
        this.ivSearchHistoryRecentlyImage = ivSearchHistoryRecentlyImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static SearchHistoryRecentlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToRoot stays false.
        View root = inflater.inflate(R.layout.item_search_history_recently, parent, false);
        // A null parent is only allowed when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHistoryRecentlyBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // There is one lookup, so any break here reports iv_search_history_recently_image.
        missingId: {
            id = R.id.iv_search_history_recently_image;
            ImageView ivSearchHistoryRecentlyImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchHistoryRecentlyImage == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CardView.
            return new SearchHistoryRecentlyBinding((CardView) rootView,
                    ivSearchHistoryRecentlyImage);
        }
        // This is reached only when the image is not found below rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
