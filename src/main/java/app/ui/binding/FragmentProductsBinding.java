/*
 * Binds the products screen: grid, list and sort buttons, the product list, a filter label, and
 * three included layouts for empty results, I/O errors and loading. inflate builds
 * R.layout.fragment_products, and bind looks up eight ids in order, wrapping each included root in
 * its own binding class. The first id that is not found ends the lookup with a
 * NullPointerException that names it. A layout that drops or renames any of these views therefore
 * fails at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class FragmentProductsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnProductsGrid;

    @NonNull
    public final MaterialButton btnProductsList;

    @NonNull
    public final MaterialButton btnProductsSort;

    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final TextView tvProductsFilter;

    /**
     * Wraps the included empty-state layout.
     */
    @NonNull
    public final PlaceholderBinding vEmpty;

    /**
     * Wraps the included layout shown for I/O errors.
     */
    @NonNull
    public final MinimalLinearBinding vIoException;

    /**
     * Wraps the included loader layout.
     */
    @NonNull
    public final BonusesLoaderBinding vLoader;

    public FragmentProductsBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull MaterialButton btnProductsGrid,
                                   @NonNull MaterialButton btnProductsList,
                                   @NonNull MaterialButton btnProductsSort,
                                   @NonNull RecyclerView rvProducts, @NonNull TextView tvProductsFilter,
                                   @NonNull PlaceholderBinding vEmpty, @NonNull MinimalLinearBinding vIoException,
                                   @NonNull BonusesLoaderBinding vLoader) {
        this.rootView = rootView;
        this.btnProductsGrid = btnProductsGrid;
        this.btnProductsList = btnProductsList;
        this.btnProductsSort = btnProductsSort;
        this.rvProducts = rvProducts;
        this.tvProductsFilter = tvProductsFilter;
        this.vEmpty = vEmpty;
        this.vIoException = vIoException;
        this.vLoader = vLoader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater hand back the fragment root, and the parent, if given,
        // only supplies layout params.
        final View root = inflater.inflate(R.layout.fragment_products, parent, false);

        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentProductsBinding bind(@NonNull View rootView) {
        // viewId tracks the id under lookup. For example, if the three buttons and the list are
        // found but tv_products_filter is not, the break leaves viewId at that id and the message
        // names it.
        int viewId = R.id.btn_products_grid;

        notFoundViewException:
        {
            final MaterialButton btnProductsGrid = ViewBindings.findChildViewById(rootView, viewId);
            if (btnProductsGrid == null) break notFoundViewException;

            viewId = R.id.btn_products_list;

            final MaterialButton btnProductsList = ViewBindings.findChildViewById(rootView, viewId);
            if (btnProductsList == null) break notFoundViewException;

            viewId = R.id.btn_products_sort;

            final MaterialButton btnProductsSort = ViewBindings.findChildViewById(rootView, viewId);
            if (btnProductsSort == null) break notFoundViewException;

            viewId = R.id.rv_products;

            final RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, viewId);
            if (rvProducts == null) break notFoundViewException;

            viewId = R.id.tv_products_filter;

            final TextView tvProductsFilter = ViewBindings.findChildViewById(rootView, viewId);
            if (tvProductsFilter == null) break notFoundViewException;

            viewId = R.id.v_empty;

            final View vEmpty = ViewBindings.findChildViewById(rootView, viewId);
            if (vEmpty == null) break notFoundViewException;

            // The include is wrapped right after its root is found, whereas vLoader is wrapped
            // only when the binding is constructed.
            final PlaceholderBinding vEmptyBinding = PlaceholderBinding.bind(vEmpty);

            viewId = R.id.v_io_exception;

            final View vIoException = ViewBindings.findChildViewById(rootView, viewId);
            if (vIoException == null) break notFoundViewException;

            final MinimalLinearBinding vIoExceptionBinding = MinimalLinearBinding.bind(vIoException);

            viewId = R.id.v_loader;

            final View vLoader = ViewBindings.findChildViewById(rootView, viewId);
            if (vLoader == null) break notFoundViewException;

            // The cast requires the root to be a CoordinatorLayout.
            return new FragmentProductsBinding((CoordinatorLayout) rootView, btnProductsGrid,
                    btnProductsList, btnProductsSort, rvProducts, tvProductsFilter,
                    vEmptyBinding, vIoExceptionBinding,
                    BonusesLoaderBinding.bind(vLoader));
        }

        // Reached only through a break, this resolves the failing id to its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
