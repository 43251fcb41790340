/*
 * Gives typed access to the views of the fragment_service_info_list layout: a coordinator root, a
 * RecyclerView, and three included sub-layouts wrapped in their own bindings. inflate builds the
 * view tree and calls bind. bind resolves each required child in a fixed order, wraps the included
 * ones, and returns a complete holder. Any absent child makes it throw with that child's resource
 * name. The fields are final and assigned once, so the binding always refers to the same views.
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

public final class ServiceInfoListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * The included sub-layouts are exposed as bindings rather than raw views, so their inner views
     * are reached through these objects.
     */
    @NonNull
    public final PlaceholderBinding empty;

    @NonNull
    public final MinimalLinearBinding ioException;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final RecyclerView rvServiceInfoList;

    /**
     * The RecyclerView is the second parameter though declared last among the fields; positional
     * callers follow this order.
     */
    public ServiceInfoListBinding(@NonNull CoordinatorLayout root,
            @NonNull RecyclerView rvServiceInfoList, @NonNull PlaceholderBinding empty,
            @NonNull MinimalLinearBinding ioException, @NonNull LoaderBinding loader) {
        this.root = root;
        this.rvServiceInfoList = rvServiceInfoList;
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
    public static ServiceInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; the view is not attached during inflation.
        View root = inflater.inflate(R.layout.fragment_service_info_list, parent, false);
        // With attachToParent true, a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceInfoListBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // id is updated before each lookup, so after a break it names the failing view. If only
        // v_io_exception is absent, the message names v_io_exception.
        missingId: {
            id = R.id.rv_service_info_list;
            RecyclerView rvServiceInfoList = ViewBindings.findChildViewById(rootView, id);
            if (rvServiceInfoList == null) {
                break missingId;
            }

            id = R.id.v_empty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }
            // v_empty is wrapped as PlaceholderBinding only after its null check passes.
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

            // The root cast requires a CoordinatorLayout root element and throws
            // ClassCastException otherwise.
            return new ServiceInfoListBinding((CoordinatorLayout) rootView, rvServiceInfoList,
                    empty, ioException, loader);
        }
        // This is reached only through a break. getResourceName expands the id for the message, or
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
