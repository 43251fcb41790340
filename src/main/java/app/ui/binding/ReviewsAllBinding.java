/*
 * Binds fragment_reviews_all: a button, a RecyclerView and three included layouts, each wrapped in
 * its own binding class. bind walks the five ids in order and hands each included view to
 * PlaceholderBinding, MinimalLinearBinding or ProgressLoaderBinding as soon as it is found. The
 * object is built only after all five succeed; the first absent id becomes a NullPointerException
 * naming it.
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

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class ReviewsAllBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnReviewsAllSend;

    @NonNull
    public final RecyclerView rvReviewsAll;

    @NonNull
    public final PlaceholderBinding vEmpty;

    @NonNull
    public final MinimalLinearBinding vIoException;

    /**
     * Uses ProgressLoaderBinding, not LoaderBinding, even though the id is v_loader as in the
     * other screens.
     */
    @NonNull
    public final ProgressLoaderBinding vLoader;

    /**
     * Stores its arguments unchecked; bind is the path that guarantees they are present.
     */
    public ReviewsAllBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull MaterialButton btnReviewsAllSend, @NonNull RecyclerView rvReviewsAll,
                             @NonNull PlaceholderBinding vEmpty,
                             @NonNull MinimalLinearBinding vIoException,
                             @NonNull ProgressLoaderBinding vLoader) {
        this.rootView = rootView;
        this.btnReviewsAllSend = btnReviewsAllSend;
        this.rvReviewsAll = rvReviewsAll;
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
    public static ReviewsAllBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters, so the inflated root, not parent, goes to bind.
        // A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_reviews_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewsAllBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.btn_reviews_all_send;
            MaterialButton btnReviewsAllSend = ViewBindings.findChildViewById(rootView, id);
            if (btnReviewsAllSend == null) {
                break missingId;
            }

            id = R.id.rv_reviews_all;
            RecyclerView rvReviewsAll = ViewBindings.findChildViewById(rootView, id);
            if (rvReviewsAll == null) {
                break missingId;
            }

            // Each included layout is first found as a plain View and then bound. Any failure
            // inside PlaceholderBinding.bind surfaces here, before v_io_exception is looked up.
            id = R.id.v_empty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }
            PlaceholderBinding binding_vEmpty = PlaceholderBinding.bind(vEmpty);

            id = R.id.v_io_exception;
            View vIoException = ViewBindings.findChildViewById(rootView, id);
            if (vIoException == null) {
                break missingId;
            }
            MinimalLinearBinding binding_vIoException = MinimalLinearBinding.bind(vIoException);

            id = R.id.v_loader;
            View vLoader = ViewBindings.findChildViewById(rootView, id);
            if (vLoader == null) {
                break missingId;
            }
            ProgressLoaderBinding binding_vLoader = ProgressLoaderBinding.bind(vLoader);

            // Needs a CoordinatorLayout root, or the cast throws ClassCastException.
            return new ReviewsAllBinding((CoordinatorLayout) rootView, btnReviewsAllSend,
                    rvReviewsAll, binding_vEmpty, binding_vIoException, binding_vLoader);
        }
        // Example: if btn_reviews_all_send and rv_reviews_all exist but v_empty does not, id is
        // R.id.v_empty, no nested bind has run yet, and the message names v_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
