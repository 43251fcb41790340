/*
 * Binds the regions dialog layout: a search field, a list, and three included layouts for the
 * empty, I/O error and loading states. bind finds each view by id in a fixed order. Each included
 * root is wrapped by its own binding class, so the dialog reaches the children of those layouts
 * through vEmpty, vIoException and vLoader. A missing id breaks out of the lookup and ends in a
 * NullPointerException that names it.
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

import com.google.android.material.textfield.TextInputEditText;

import su.ias.obbevex.R;

public final class DialogRegionsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextInputEditText etRegionsSearch;

    @NonNull
    public final RecyclerView rvRegionsList;

    @NonNull
    public final PlaceholderBinding vEmpty;

    @NonNull
    public final MinimalLinearBinding vIoException;

    @NonNull
    public final AccountsLoaderBinding vLoader;

    public DialogRegionsBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull TextInputEditText etRegionsSearch, @NonNull RecyclerView rvRegionsList,
                                @NonNull PlaceholderBinding vEmpty, @NonNull MinimalLinearBinding vIoException,
                                @NonNull AccountsLoaderBinding vLoader) {
        this.rootView = rootView;
        this.etRegionsSearch = etRegionsSearch;
        this.rvRegionsList = rvRegionsList;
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
    public static DialogRegionsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the dialog root itself, with layout params
        // taken from parent if one is given.
        final View root = inflater.inflate(R.layout.dialog_regions, parent, false);

        if (attachToParent) {
            // An attachToParent of true needs a non-null parent.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogRegionsBinding bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup, so the throw reports the first id that was not
        // found.
        int viewId = R.id.et_regions_search;

        notFoundViewException:
        {
            final TextInputEditText etRegionsSearch = ViewBindings.findChildViewById(rootView, viewId);
            if (etRegionsSearch == null) break notFoundViewException;

            viewId = R.id.rv_regions_list;

            final RecyclerView rvRegionsList = ViewBindings.findChildViewById(rootView, viewId);
            if (rvRegionsList == null) break notFoundViewException;

            viewId = R.id.v_empty;

            final View vEmpty = ViewBindings.findChildViewById(rootView, viewId);
            if (vEmpty == null) break notFoundViewException;

            // The empty-state include is wrapped as soon as it is found, before the next lookups.
            // The loader include, by contrast, is wrapped only in the constructor call below.
            final PlaceholderBinding vEmptyBinding = PlaceholderBinding.bind(vEmpty);

            viewId = R.id.v_io_exception;

            final View vIoException = ViewBindings.findChildViewById(rootView, viewId);
            if (vIoException == null) break notFoundViewException;

            final MinimalLinearBinding vIoExceptionBinding = MinimalLinearBinding.bind(vIoException);

            viewId = R.id.v_loader;

            final View vLoader = ViewBindings.findChildViewById(rootView, viewId);
            if (vLoader == null) break notFoundViewException;

            // The cast requires the root to be a CoordinatorLayout.
            return new DialogRegionsBinding((CoordinatorLayout) rootView, etRegionsSearch, rvRegionsList,
                    vEmptyBinding, vIoExceptionBinding,
                    AccountsLoaderBinding.bind(vLoader));
        }

        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
