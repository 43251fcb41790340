/*
 * Wraps an existing LinearLayout whose children include an ImageView with id iv_update_exception.
 * Only bind is offered, so the view must already exist before this class can use it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class UpdateExceptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivUpdateException;

    public UpdateExceptionBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView ivUpdateException) {
        this.rootView = rootView;
        this.ivUpdateException = ivUpdateException;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateExceptionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.iv_update_exception;
            // Searches below rootView only, so the root itself cannot be the image.
            ImageView ivUpdateException = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateException == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout, or it throws ClassCastException.
            return new UpdateExceptionBinding((LinearLayout) rootView, ivUpdateException);
        }
        // With only one lookup, a failure always names iv_update_exception by its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
