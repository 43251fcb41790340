/*
 * Gives typed access to the views of the fragment_basket layout: a coordinator root, a product
 * RecyclerView, and five included sub-layouts, each wrapped in its own binding. inflate builds the
 * view tree and passes it to bind. bind finds every required child, wraps the included ones, and
 * builds the holder. Callers then read the public final fields or call getRoot. If any required
 * view is absent, bind throws instead of returning a partial object, so every instance it returns
 * has all seven fields set.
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

public final class BasketFragmentBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to CoordinatorLayout, and getRoot
     * returns it unchanged.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final BasketInfoBinding basketInfo;

    @NonNull
    public final EmptyBasketBinding empty;

    @NonNull
    public final MinimalLinearBinding ioException;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final EmptyLinearBinding plug;

    @NonNull
    public final RecyclerView rvBasketProducts;

    /**
     * The parameter order differs from the field declaration order: the RecyclerView comes second,
     * ahead of the included bindings. Positional callers must follow this signature, not the field
     * list.
     */
    public BasketFragmentBinding(@NonNull CoordinatorLayout root,
            @NonNull RecyclerView rvBasketProducts, @NonNull BasketInfoBinding basketInfo,
            @NonNull EmptyBasketBinding empty, @NonNull MinimalLinearBinding ioException,
            @NonNull LoaderBinding loader, @NonNull EmptyLinearBinding plug) {
        this.root = root;
        this.rvBasketProducts = rvBasketProducts;
        this.basketInfo = basketInfo;
        this.empty = empty;
        this.ioException = ioException;
        this.loader = loader;
        this.plug = plug;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_basket, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly. A null parent is only usable with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketFragmentBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // id always holds the last id tried, so after a break it names the view that was not
        // found. For example, if rv_basket_products is found but v_basket_info is not, the
        // exception names v_basket_info.
        missingId: {
            id = R.id.rv_basket_products;
            RecyclerView rvBasketProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvBasketProducts == null) {
                break missingId;
            }

            id = R.id.v_basket_info;
            View vBasketInfo = ViewBindings.findChildViewById(rootView, id);
            if (vBasketInfo == null) {
                break missingId;
            }
            // Included layouts are found as plain Views and wrapped in their own binding type only
            // after the null check passes.
            BasketInfoBinding basketInfo = BasketInfoBinding.bind(vBasketInfo);

            id = R.id.v_empty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }
            EmptyBasketBinding empty = EmptyBasketBinding.bind(vEmpty);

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

            id = R.id.v_plug;
            View vPlug = ViewBindings.findChildViewById(rootView, id);
            if (vPlug == null) {
                break missingId;
            }
            EmptyLinearBinding plug = EmptyLinearBinding.bind(vPlug);

            // The cast assumes the layout's root element is a CoordinatorLayout; any other root
            // type fails here with ClassCastException.
            return new BasketFragmentBinding((CoordinatorLayout) rootView, rvBasketProducts,
                    basketInfo, empty, ioException, loader, plug);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
