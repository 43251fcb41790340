/*
 * Gives typed access to the delete button, image and document text of the item_attach layout.
 * inflate builds the layout and passes its root to bind. bind finds each child by ID in a fixed
 * nested order, then casts the root to ConstraintLayout and fills the constructor. A lookup that
 * returns null stops the chain and throws a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class AttachItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @Nullable
    public final MaterialButton deleteButton;

    @Nullable
    public final ImageView imageView;


    @Nullable
    public final TextView docText;

    public AttachItemBinding(@NonNull ConstraintLayout rootView,
                             @Nullable MaterialButton deleteButton,
                             @Nullable ImageView imageView,
                             @Nullable TextView docText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.imageView = imageView;
        this.docText = docText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params that
        // fit parent; attaching is done by hand next, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_attach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so a failure message names that view: if
        // the delete button is found but iv_attach_image is not, the message ends with the
        // resource name of iv_attach_image and tv_attach_doc is never looked up.
        int id;
        id = R.id.btn_attach_delete;
        MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteButton != null) {
            id = R.id.iv_attach_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.tv_attach_doc;
               TextView docTextView = ViewBindings.findChildViewById(rootView, id);
                if (docTextView != null) {
                    return new AttachItemBinding((ConstraintLayout) rootView
                    ,deleteButton
                    ,imageView
                    ,docTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
