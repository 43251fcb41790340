/*
 * Binds the news list screen: a RecyclerView for the items and three nested bindings for an empty
 * placeholder, an I/O error view and a loader. inflate builds fragment_news_list and passes its
 * root to bind. bind finds each child by ID. For the three nested parts it hands the found view to
 * that part's own bind and stores the returned binding rather than the raw view. The root must be
 * a CoordinatorLayout.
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

/**
 * View binding for the fragment_news_list layout.
 */
public final class NewsListBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView newsRecycler;

    @NonNull
    public final PlaceholderBinding emptyView;

    /**
     * Wraps the v_io_exception view; its own fields come from MinimalLinearBinding.bind, called on
     * that view during this class's bind.
     */
    @NonNull
    public final MinimalLinearBinding ioExceptionView;

    @NonNull
    public final LoaderBinding loaderView;

    public NewsListBinding(@NonNull CoordinatorLayout root,
                           @NonNull RecyclerView newsRecycler,
                           @NonNull PlaceholderBinding emptyView,
                           @NonNull MinimalLinearBinding ioExceptionView,
                           @NonNull LoaderBinding loaderView) {
        this.root = root;
        this.newsRecycler = newsRecycler;
        this.emptyView = emptyView;
        this.ioExceptionView = ioExceptionView;
        this.loaderView = loaderView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater set layout params from
        // parent; addView then runs only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rv_news_list;
        RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
        if (newsRecycler != null) {
            id = R.id.v_empty;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                // The nested bind runs before the next ID is looked up, so anything it throws
                // leaves this method before v_io_exception and v_loader are checked.
                PlaceholderBinding emptyBinding = PlaceholderBinding.bind(emptyView);
                id = R.id.v_io_exception;
                View ioExceptionView = ViewBindings.findChildViewById(rootView, id);
                if (ioExceptionView != null) {
                    MinimalLinearBinding ioExceptionViewBinding = MinimalLinearBinding.bind(ioExceptionView);
                    id = R.id.v_loader;
                    View loaderView = ViewBindings.findChildViewById(rootView, id);
                    if (loaderView != null) {
                        LoaderBinding loaderBinding = LoaderBinding.bind(loaderView);
                        return new NewsListBinding((CoordinatorLayout) rootView
                                , newsRecycler
                                , emptyBinding
                                , ioExceptionViewBinding
                                , loaderBinding);
                    }
                }
            }
        }
        // Reached when any of the four top-level lookups returned null; id still holds that
        // lookup's ID, for example v_loader when the recycler, empty and error views were found
        // but the loader was not.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
