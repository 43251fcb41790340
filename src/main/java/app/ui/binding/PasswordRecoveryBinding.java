/*
 * Binds the password recovery screen from R.layout.fragment_password_recovery: a send button, the
 * email edit text and its TextInputLayout, a description text, and an included loader. bind finds
 * the five views by id in that order and stores them in final fields, wrapping the loader root as
 * a LoaderBinding. If any id is missing, the lookup stops there and a NullPointerException names
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PasswordRecoveryBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnPasswordRecoverySend;

    @NonNull
    public final TextInputEditText etPasswordRecoveryEmail;

    /**
     * The TextInputLayout and the edit text are looked up by separate ids and held as separate
     * fields.
     */
    @NonNull
    public final TextInputLayout tilPasswordRecoveryEmail;

    @NonNull
    public final TextView tvPasswordRecoveryDesc;

    /**
     * Holds the view found by R.id.v_sign_in_loader, wrapped as a LoaderBinding. The field name
     * does not follow that id.
     */
    @NonNull
    public final LoaderBinding signInLoader;

    public PasswordRecoveryBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull MaterialButton btnPasswordRecoverySend,
                                   @NonNull TextInputEditText etPasswordRecoveryEmail,
                                   @NonNull TextInputLayout tilPasswordRecoveryEmail,
                                   @NonNull TextView tvPasswordRecoveryDesc,
                                   @NonNull LoaderBinding signInLoader) {
        this.rootView = rootView;
        this.btnPasswordRecoverySend = btnPasswordRecoverySend;
        this.etPasswordRecoveryEmail = etPasswordRecoveryEmail;
        this.tilPasswordRecoveryEmail = tilPasswordRecoveryEmail;
        this.tvPasswordRecoveryDesc = tvPasswordRecoveryDesc;
        this.signInLoader = signInLoader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the fragment root itself, and the parent only lends layout params.
        final View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);

        if (attachToParent) {
            // A non-null parent is needed when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PasswordRecoveryBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in viewId. For example, if the button and edit text are
        // found but til_password_recovery_email is not, the message names that id.
        int viewId = R.id.btn_password_recovery_send;

        notFoundViewException:
        {
            final MaterialButton btnPasswordRecoverySend = ViewBindings.findChildViewById(rootView, viewId);
            if (btnPasswordRecoverySend == null) break notFoundViewException;

            viewId = R.id.et_password_recovery_email;

            final TextInputEditText etPasswordRecoveryEmail = ViewBindings.findChildViewById(rootView, viewId);
            if (etPasswordRecoveryEmail == null) break notFoundViewException;

            viewId = R.id.til_password_recovery_email;

            final TextInputLayout tilPasswordRecoveryEmail = ViewBindings.findChildViewById(rootView, viewId);
            if (tilPasswordRecoveryEmail == null) break notFoundViewException;

            viewId = R.id.tv_password_recovery_desc;

            final TextView tvPasswordRecoveryDesc = ViewBindings.findChildViewById(rootView, viewId);
            if (tvPasswordRecoveryDesc == null) break notFoundViewException;

            // The loader is the last lookup, so it is wrapped only after every other view has been
            // found.
            viewId = R.id.v_sign_in_loader;

            final View vSignInLoader = ViewBindings.findChildViewById(rootView, viewId);
            if (vSignInLoader == null) break notFoundViewException;

            // The cast requires the root to be a CoordinatorLayout.
            return new PasswordRecoveryBinding((CoordinatorLayout) rootView, btnPasswordRecoverySend,
                    etPasswordRecoveryEmail, tilPasswordRecoveryEmail, tvPasswordRecoveryDesc,
                    LoaderBinding.bind(vSignInLoader));
        }

        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
