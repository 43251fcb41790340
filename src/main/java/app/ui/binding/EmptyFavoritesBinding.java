/*
 * Binds an already built view tree with a LinearLayout root to its single button. Only bind is
 * offered, so the caller must supply the view. A missing button ends bind with a
 * NullPointerException naming btn_empty_favorites_to_catalog.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class EmptyFavoritesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnEmptyFavoritesToCatalog;

    public EmptyFavoritesBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnEmptyFavoritesToCatalog) {
        this.rootView = rootView;
        this.btnEmptyFavoritesToCatalog = btnEmptyFavoritesToCatalog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFavoritesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // With one lookup, id can only hold R.id.btn_empty_favorites_to_catalog when the block is
        // left.
        missingId: {
            id = R.id.btn_empty_favorites_to_catalog;
            MaterialButton btnEmptyFavoritesToCatalog = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyFavoritesToCatalog == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // the button was found.
            return new EmptyFavoritesBinding((LinearLayout) rootView, btnEmptyFavoritesToCatalog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
