/*
 * Holds typed references to the views of the fragment_ar_ar layout so callers need no lookups of
 * their own. inflate builds the view tree and hands its root to bind. bind finds eleven required
 * ids in a fixed order, wraps the two included layouts in MinimalLinearBinding and LoaderBinding,
 * and only then calls the constructor. The first absent id ends the search with a
 * NullPointerException naming that id, so an instance exists only when every lookup has succeeded.
 * All fields are final and set once, so the object never changes after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class ArFragmentBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnObvoVo;

    @NonNull
    public final MaterialButton btnArBasketAdd;

    @NonNull
    public final MaterialButton btnArPhoto;

    @NonNull
    public final MaterialButton btnArPut;

    @NonNull
    public final MaterialButton btnArRemove;

    @NonNull
    public final ConstraintLayout clArBottomButtons;

    @NonNull
    public final ConstraintLayout clArInfo;

    @NonNull
    public final TextView tvArProductFavorite;

    @NonNull
    public final TextView tvArProductName;

    /**
     * A nested binding rather than a view: its root is the view found under v_io_exception, and
     * that layout's own views are reached through it.
     */
    @NonNull
    public final MinimalLinearBinding vIoException;

    /**
     * Wraps the view with id v_loader; LoaderBinding.bind requires that view to be a LinearLayout
     * with a pb_loader child.
     */
    @NonNull
    public final LoaderBinding vLoader;

    public ArFragmentBinding2(@NonNull CoordinatorLayout rootView,
                              @NonNull MaterialButton btnObvoVo,
                              @NonNull MaterialButton btnArBasketAdd,
                              @NonNull MaterialButton btnArPhoto,
                              @NonNull MaterialButton btnArPut,
                              @NonNull MaterialButton btnArRemove,
                              @NonNull ConstraintLayout clArBottomButtons,
                              @NonNull ConstraintLayout clArInfo,
                              @NonNull TextView tvArProductFavorite,
                              @NonNull TextView tvArProductName,
                              @NonNull MinimalLinearBinding vIoException,
                              @NonNull LoaderBinding vLoader) {
        // The constructor only stores its arguments. @NonNull is not enforced at run time, so any
        // caller other than bind must pass real views itself.
        this.rootView = rootView;
        this.btnObvoVo = btnObvoVo;
        this.btnArBasketAdd = btnArBasketAdd;
        this.btnArPhoto = btnArPhoto;
        this.btnArPut = btnArPut;
        this.btnArRemove = btnArRemove;
        this.clArBottomButtons = clArBottomButtons;
        this.clArInfo = clArInfo;
        this.tvArProductFavorite = tvArProductFavorite;
        this.tvArProductName = tvArProductName;
        this.vIoException = vIoException;
        this.vLoader = vLoader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from
        // parent and still return the inflated root itself, not parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_ar_ar, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArFragmentBinding2 bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block lets each failed check jump past the return straight to the error path
        // with a plain break. The String declared after it can reuse the name missingId because
        // labels and variables live in separate namespaces.
        missingId:
        {
            // btnObvoVo is filled from the view with id btn_ar_add. The lookups run in this order,
            // and the first missing id stops the rest.
            id = R.id.btn_ar_add;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view carries the id.
            MaterialButton btnObvoVo = ViewBindings.findChildViewById(rootView, id);
            if (btnObvoVo == null) {
                break missingId;
            }

            id = R.id.btn_ar_basket_add;
            MaterialButton btnArBasketAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnArBasketAdd == null) {
                break missingId;
            }

            id = R.id.btn_ar_photo;
            MaterialButton btnArPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnArPhoto == null) {
                break missingId;
            }

            id = R.id.btn_ar_put;
            MaterialButton btnArPut = ViewBindings.findChildViewById(rootView, id);
            if (btnArPut == null) {
                break missingId;
            }

            id = R.id.btn_ar_remove;
            MaterialButton btnArRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnArRemove == null) {
                break missingId;
            }

            id = R.id.cl_ar_bottom_buttons;
            ConstraintLayout clArBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (clArBottomButtons == null) {
                break missingId;
            }

            id = R.id.cl_ar_info;
            ConstraintLayout clArInfo = ViewBindings.findChildViewById(rootView, id);
            if (clArInfo == null) {
                break missingId;
            }

            id = R.id.tv_ar_product_favorite;
            TextView tvArProductFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvArProductFavorite == null) {
                break missingId;
            }

            id = R.id.tv_ar_product_name;
            TextView tvArProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvArProductName == null) {
                break missingId;
            }

            id = R.id.v_io_exception;
            View vIoException = ViewBindings.findChildViewById(rootView, id);
            if (vIoException == null) {
                break missingId;
            }
            // The nested bind runs its own work here, before v_loader is looked up, so any failure
            // inside that call surfaces from this line.
            MinimalLinearBinding binding_vIoException = MinimalLinearBinding.bind(vIoException);

            id = R.id.v_loader;
            View vLoader = ViewBindings.findChildViewById(rootView, id);
            if (vLoader == null) {
                break missingId;
            }
            // LoaderBinding.bind casts the view to LinearLayout and throws its own
            // NullPointerException naming pb_loader if the included view lacks it.
            LoaderBinding binding_vLoader = LoaderBinding.bind(vLoader);

            // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a CoordinatorLayout.
            return new ArFragmentBinding2((CoordinatorLayout) rootView, btnObvoVo, btnArBasketAdd,
                    btnArPhoto, btnArPut, btnArRemove, clArBottomButtons, clArInfo,
                    tvArProductFavorite, tvArProductName, binding_vIoException, binding_vLoader);
        }
        // Reached only through a break, with id still naming the failed lookup. Example: if
        // btn_ar_add and btn_ar_basket_add are found but btn_ar_photo is not, id is
        // R.id.btn_ar_photo, and getResourceName returns its full name in the form
        // package:id/btn_ar_photo for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
