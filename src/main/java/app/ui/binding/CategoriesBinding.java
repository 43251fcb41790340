/*
 * Gives typed access to the views of the fragment_categories layout: a coordinator root, a
 * RecyclerView, and three included sub-layouts wrapped in their own bindings. inflate creates the
 * tree and delegates to bind. bind resolves each required child in a fixed order and either
 * returns a complete holder or throws. The fields are final and are set once in the constructor,
 * so a binding keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class CategoriesBinding implements ViewBinding {
    /**
     * This is the view handed to bind, cast to CoordinatorLayout; getRoot returns this field.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final PlaceholderBinding empty;

    @NonNull
    public final MinimalLinearBinding ioException;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final RecyclerView rvCategoriesMain;

    /**
     * The RecyclerView is the second parameter even though it is declared last among the fields.
     * Positional callers must use this order.
     */
    public CategoriesBinding(@NonNull CoordinatorLayout root,
            @NonNull RecyclerView rvCategoriesMain, @NonNull PlaceholderBinding empty,
            @NonNull MinimalLinearBinding ioException, @NonNull LoaderBinding loader) {
        this.root = root;
        this.rvCategoriesMain = rvCategoriesMain;
        this.empty = empty;
        this.ioException = ioException;
        this.loader = loader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; real
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.fragment_categories, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoriesBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // Each lookup first stores its id, so the id left after a break is the one that failed. If
        // only v_loader is absent, the message names v_loader.
        missingId: {
            id = R.id.rv_categories_main;
            RecyclerView rvCategoriesMain = ViewBindings.findChildViewById(rootView, id);
            if (rvCategoriesMain == null) {
                break missingId;
            }

            id = R.id.v_empty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }
            // v_empty is wrapped as PlaceholderBinding here, while the basket layout wraps the
            // same id as EmptyBasketBinding. The wrapper type follows the layout, not the id.
            PlaceholderBinding empty = PlaceholderBinding.bind(vEmpty);

            id = R.id.v_io_exception;
            View vIoException = ViewBindings.findChildViewById(rootView, id);
            if (vIoException == null) {
                break missingId;
            }
            MinimalLinearBinding ioException = MinimalLinearBinding.bind(vIoException);

            id = R.id.v_loader;
            View vLoader = ViewBindings.findChildViewById(rootView, id);
            if (vLoader == null) {
                break missingId;
            }
            LoaderBinding loader = LoaderBinding.bind(vLoader);

            // A root element that is not a CoordinatorLayout causes a ClassCastException here
            // instead of the missing-view exception.
            return new CategoriesBinding((CoordinatorLayout) rootView, rvCategoriesMain, empty,
                    ioException, loader);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // resources; otherwise it yields the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
