/*
 * Binds the fragment_products_set layout: three buttons, a RecyclerView and a filter TextView,
 * plus three sub-bindings built from nested views. bind resolves each id under the
 * CoordinatorLayout root in order. For the three nested views it finds a plain View, then calls
 * the matching class's own bind on it, so failures inside a nested layout surface from that bind.
 * A missing top-level id throws a NullPointerException naming it. inflate builds the tree and
 * delegates to bind.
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

public final class FragmentProductsSetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnProductsSetGrid;

    @NonNull
    public final MaterialButton btnProductsSetList;

    @NonNull
    public final MaterialButton btnProductsSetSort;

    @NonNull
    public final RecyclerView rvProductsSet;

    @NonNull
    public final TextView tvProductsSetFilter;

    /**
     * Unlike the other fields, this and the two below hold binding objects; reach the nested views
     * through them, for example vEmpty.getRoot().
     */
    @NonNull
    public final PlaceholderBinding vEmpty;

    @NonNull
    public final MinimalLinearBinding vIoException;

    @NonNull
    public final ProgressLoaderBinding vLoader;

    public FragmentProductsSetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnProductsSetGrid,
            @NonNull MaterialButton btnProductsSetList, @NonNull MaterialButton btnProductsSetSort,
            @NonNull RecyclerView rvProductsSet, @NonNull TextView tvProductsSetFilter,
            @NonNull PlaceholderBinding vEmpty, @NonNull MinimalLinearBinding vIoException,
            @NonNull ProgressLoaderBinding vLoader) {
        this.rootView = rootView;
        this.btnProductsSetGrid = btnProductsSetGrid;
        this.btnProductsSetList = btnProductsSetList;
        this.btnProductsSetSort = btnProductsSetSort;
        this.rvProductsSet = rvProductsSet;
        this.tvProductsSetFilter = tvProductsSetFilter;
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
    public static FragmentProductsSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. It must be non-null when
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_products_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductsSetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // If both rv_products_set and v_loader are absent, only rv_products_set is reported, since
        // the block is left there.
        missingId: {
            id = R.id.btn_products_set_grid;
            MaterialButton btnProductsSetGrid = ViewBindings.findChildViewById(rootView, id);
            if (btnProductsSetGrid == null) {
                break missingId;
            }

            id = R.id.btn_products_set_list;
            MaterialButton btnProductsSetList = ViewBindings.findChildViewById(rootView, id);
            if (btnProductsSetList == null) {
                break missingId;
            }

            id = R.id.btn_products_set_sort;
            MaterialButton btnProductsSetSort = ViewBindings.findChildViewById(rootView, id);
            if (btnProductsSetSort == null) {
                break missingId;
            }

            id = R.id.rv_products_set;
            RecyclerView rvProductsSet = ViewBindings.findChildViewById(rootView, id);
            if (rvProductsSet == null) {
                break missingId;
            }

            id = R.id.tv_products_set_filter;
            TextView tvProductsSetFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvProductsSetFilter == null) {
                break missingId;
            }

            id = R.id.v_empty;
            // Found as a plain View because the type check is left to PlaceholderBinding.bind.
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }
            // PlaceholderBinding.bind casts this view to LinearLayout. A nested root of another
            // class throws ClassCastException here, before v_io_exception or v_loader are looked
            // up.
            PlaceholderBinding binding_vEmpty = PlaceholderBinding.bind(vEmpty);

            id = R.id.v_io_exception;
            View vIoException = ViewBindings.findChildViewById(rootView, id);
            if (vIoException == null) {
                break missingId;
            }
            // Whatever MinimalLinearBinding.bind throws leaves this method at once, ahead of any
            // later missing-id error.
            MinimalLinearBinding binding_vIoException = MinimalLinearBinding.bind(vIoException);

            id = R.id.v_loader;
            View vLoader = ViewBindings.findChildViewById(rootView, id);
            if (vLoader == null) {
                break missingId;
            }
            // This is the last lookup, so reaching the constructor means all eight ids resolved
            // and all three nested binds returned.
            ProgressLoaderBinding binding_vLoader = ProgressLoaderBinding.bind(vLoader);

            // The root cast runs last, so a non-CoordinatorLayout root is found only after every
            // child and nested binding succeeded.
            return new FragmentProductsSetBinding((CoordinatorLayout) rootView, btnProductsSetGrid,
                    btnProductsSetList, btnProductsSetSort, rvProductsSet, tvProductsSetFilter,
                    binding_vEmpty, binding_vIoException, binding_vLoader);
        }
        // The resource name is taken from rootView's Resources, so the message shows the top-level
        // id that failed, such as one ending in :id/v_loader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
