/*
 * Binds the dialog_bonuses_present layout. inflate creates the tree, and bind resolves nine
 * required ids into typed fields, wrapping the v_loader view in a LoaderBinding. The lookups run
 * top to bottom and stop at the first absent id, which becomes a NullPointerException naming it;
 * the constructor is called only once every view is found. Each text field appears twice, as its
 * TextInputLayout wrapper and as its TextInputEditText, so callers can reach both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.ias.obbevex.R;

public final class BonusesPresentDialogBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnBonusesPresent;

    @NonNull
    public final MaterialButton btnBonusesPresentBack;

    /**
     * etBonusesPresentBonusesCount and tilBonusesPresentBonusesCount come from separate lookups,
     * and each must exist on its own for bind to succeed.
     */
    @NonNull
    public final TextInputEditText etBonusesPresentBonusesCount;

    @NonNull
    public final TextInputEditText etBonusesPresentEmail;

    @NonNull
    public final ImageView ivBonusesPresentDivider;

    @NonNull
    public final TextInputLayout tilBonusesPresentBonusesCount;

    @NonNull
    public final TextInputLayout tilBonusesPresentEmail;

    @NonNull
    public final TextView tvBonusesPresentTitle;

    /**
     * A nested binding for the view with id v_loader; its ProgressBar is reached through
     * vLoader.pbLoader.
     */
    @NonNull
    public final LoaderBinding vLoader;

    /**
     * Stores its arguments without checks. The non-null guarantee comes from bind, which passes
     * only views it has found.
     */
    public BonusesPresentDialogBinding(@NonNull CoordinatorLayout rootView,
                                       @NonNull MaterialButton btnBonusesPresent,
                                       @NonNull MaterialButton btnBonusesPresentBack,
                                       @NonNull TextInputEditText etBonusesPresentBonusesCount,
                                       @NonNull TextInputEditText etBonusesPresentEmail,
                                       @NonNull ImageView ivBonusesPresentDivider,
                                       @NonNull TextInputLayout tilBonusesPresentBonusesCount,
                                       @NonNull TextInputLayout tilBonusesPresentEmail,
                                       @NonNull TextView tvBonusesPresentTitle,
                                       @NonNull LoaderBinding vLoader) {
        this.rootView = rootView;
        this.btnBonusesPresent = btnBonusesPresent;
        this.btnBonusesPresentBack = btnBonusesPresentBack;
        this.etBonusesPresentBonusesCount = etBonusesPresentBonusesCount;
        this.etBonusesPresentEmail = etBonusesPresentEmail;
        this.ivBonusesPresentDivider = ivBonusesPresentDivider;
        this.tilBonusesPresentBonusesCount = tilBonusesPresentBonusesCount;
        this.tilBonusesPresentEmail = tilBonusesPresentEmail;
        this.tvBonusesPresentTitle = tvBonusesPresentTitle;
        this.vLoader = vLoader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BonusesPresentDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent supplies layout parameters, while attachToRoot false keeps the return value as
        // the inflated root, which bind must receive.
        View root = inflater.inflate(R.layout.dialog_bonuses_present, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BonusesPresentDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each null check breaks out of this block to the error path below and skips the return,
        // so the block ends only by a return or a break.
        missingId:
        {
            // Lookup order decides which id is reported when several are absent: only the first
            // absent one in this order is named.
            id = R.id.btn_bonuses_present;
            MaterialButton btnBonusesPresent = ViewBindings.findChildViewById(rootView, id);
            if (btnBonusesPresent == null) {
                break missingId;
            }

            id = R.id.btn_bonuses_present_back;
            MaterialButton btnBonusesPresentBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBonusesPresentBack == null) {
                break missingId;
            }

            id = R.id.et_bonuses_present_bonuses_count;
            // The generic findChildViewById takes TextInputEditText from the target variable. A
            // view of another class with this id fails here with ClassCastException instead of
            // returning null.
            TextInputEditText etBonusesPresentBonusesCount = ViewBindings.findChildViewById(rootView, id);
            if (etBonusesPresentBonusesCount == null) {
                break missingId;
            }

            id = R.id.et_bonuses_present_email;
            TextInputEditText etBonusesPresentEmail = ViewBindings.findChildViewById(rootView, id);
            if (etBonusesPresentEmail == null) {
                break missingId;
            }

            id = R.id.iv_bonuses_present_divider;
            ImageView ivBonusesPresentDivider = ViewBindings.findChildViewById(rootView, id);
            if (ivBonusesPresentDivider == null) {
                break missingId;
            }

            id = R.id.til_bonuses_present_bonuses_count;
            TextInputLayout tilBonusesPresentBonusesCount = ViewBindings.findChildViewById(rootView, id);
            if (tilBonusesPresentBonusesCount == null) {
                break missingId;
            }

            id = R.id.til_bonuses_present_email;
            TextInputLayout tilBonusesPresentEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilBonusesPresentEmail == null) {
                break missingId;
            }

            id = R.id.tv_bonuses_present_title;
            TextView tvBonusesPresentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusesPresentTitle == null) {
                break missingId;
            }

            id = R.id.v_loader;
            View vLoader = ViewBindings.findChildViewById(rootView, id);
            if (vLoader == null) {
                break missingId;
            }
            // LoaderBinding.bind casts v_loader to LinearLayout and throws its own
            // NullPointerException if pb_loader is not inside it.
            LoaderBinding binding_vLoader = LoaderBinding.bind(vLoader);

            // The root cast requires the layout's root to be a CoordinatorLayout.
            return new BonusesPresentDialogBinding((CoordinatorLayout) rootView,
                    btnBonusesPresent, btnBonusesPresentBack, etBonusesPresentBonusesCount,
                    etBonusesPresentEmail, ivBonusesPresentDivider, tilBonusesPresentBonusesCount,
                    tilBonusesPresentEmail, tvBonusesPresentTitle, binding_vLoader);
        }
        // Example: if every id is present except til_bonuses_present_email, the first six checks
        // pass. id is R.id.til_bonuses_present_email at the break, and the message ends with that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
