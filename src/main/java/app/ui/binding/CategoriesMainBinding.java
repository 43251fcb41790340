/*
 * Gives typed access to the views of the fragment_categories_main layout, so callers avoid
 * repeated ID lookups. Callers either get an instance from inflate, which creates the layout and
 * hands its root to bind, or call bind on a root that already exists. Both paths end in the one
 * constructor. bind looks up eight child views in alphabetical order of their IDs and wraps the
 * four included layouts in their own bindings. It throws on the first ID that is absent, so a
 * returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class CategoriesMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout searchCloseLayout;

    @NonNull
    public final RecyclerView categoriesView;

    @NonNull
    public final RecyclerView bannersView;

    /**
     * Included layouts are held as their own binding objects rather than raw views, so their inner
     * views are reached through the fields of emptyBinding and its siblings.
     */
    @NonNull
    public final PlaceholderBinding emptyBinding;

    @NonNull
    public final MinimalLinearBinding ioExceptionBinding;

    @NonNull
    public final BonusesLoaderBinding loaderBinding;

    @NonNull
    public final EmptyLinearBinding plugBinding;

    @NonNull
    public final FragmentContainerView searchContainer;

    /**
     * The constructor checks nothing itself. bind is the path that makes sure each argument was
     * found in the layout.
     */
    public CategoriesMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout searchCloseLayout, @NonNull RecyclerView categoriesView,
            @NonNull RecyclerView bannersView, @NonNull PlaceholderBinding emptyBinding,
            @NonNull MinimalLinearBinding ioExceptionBinding,
            @NonNull BonusesLoaderBinding loaderBinding, @NonNull EmptyLinearBinding plugBinding,
            @NonNull FragmentContainerView searchContainer) {
        this.rootView = rootView;
        this.searchCloseLayout = searchCloseLayout;
        this.categoriesView = categoriesView;
        this.bannersView = bannersView;
        this.emptyBinding = emptyBinding;
        this.ioExceptionBinding = ioExceptionBinding;
        this.loaderBinding = loaderBinding;
        this.plugBinding = plugBinding;
        this.searchContainer = searchContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoriesMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent with attachToRoot false. This lets it build layout params
        // from parent while leaving the view unattached, so whether to attach is decided only by
        // attachToParent below.
        View root = inflater.inflate(R.layout.fragment_categories_main, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so a missing-view failure still leaves root
            // added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoriesMainBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // The labeled block stands in for nested ifs. Any break skips the return and falls through
        // to the throw, with id still holding the lookup that failed. For example, if
        // rv_categories_main is absent, id equals that ID when control reaches the throw.
        missingId: {
            id = R.id.fl_search_close;
            FrameLayout searchCloseLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchCloseLayout == null) {
                break missingId;
            }

            id = R.id.rv_categories_main;
            RecyclerView categoriesView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesView == null) {
                break missingId;
            }

            id = R.id.rv_categories_main_banners;
            RecyclerView bannersView = ViewBindings.findChildViewById(rootView, id);
            if (bannersView == null) {
                break missingId;
            }

            id = R.id.v_empty;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The include's own bind checks its inner views and may throw with a different ID
            // before the later lookups here run.
            PlaceholderBinding emptyBinding = PlaceholderBinding.bind(emptyView);

            id = R.id.v_io_exception;
            View ioExceptionView = ViewBindings.findChildViewById(rootView, id);
            if (ioExceptionView == null) {
                break missingId;
            }
            MinimalLinearBinding ioExceptionBinding = MinimalLinearBinding.bind(ioExceptionView);

            id = R.id.v_loader;
            View loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }
            BonusesLoaderBinding loaderBinding = BonusesLoaderBinding.bind(loaderView);

            id = R.id.v_plug;
            View plugView = ViewBindings.findChildViewById(rootView, id);
            if (plugView == null) {
                break missingId;
            }
            EmptyLinearBinding plugBinding = EmptyLinearBinding.bind(plugView);

            id = R.id.v_search;
            FragmentContainerView searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CoordinatorLayout. Any other
            // root type ends in a ClassCastException instead of the missing-view error.
            return new CategoriesMainBinding((CoordinatorLayout) rootView, searchCloseLayout,
                    categoriesView, bannersView, emptyBinding, ioExceptionBinding, loaderBinding,
                    plugBinding, searchContainer);
        }
        // getResourceName turns the int ID back into its readable resource name for the message.
        // It runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
