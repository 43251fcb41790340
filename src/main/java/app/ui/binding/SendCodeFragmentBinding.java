/*
 * Binds fragment_send_code: a code entry field with its wrapper, a button, two FrameLayouts, four
 * TextViews and two included layouts. inflate builds the tree, and bind looks up eleven ids in a
 * fixed order. It wraps v_loader in LoaderBinding and v_send_code_subscriptions in
 * LoyaltyNewsletterBinding as each is found, and calls the constructor only when every lookup has
 * passed. The first absent id stops the walk and is named in a NullPointerException. The resulting
 * object's final fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class SendCodeFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnSendCodeBtn;

    @NonNull
    public final TextInputEditText etSendCodeCode;

    /**
     * flSendCodeAnchor and flSendCodeSignInBlock are looked up only as FrameLayouts; bind checks
     * that they exist, not what they contain.
     */
    @NonNull
    public final FrameLayout flSendCodeAnchor;

    @NonNull
    public final FrameLayout flSendCodeSignInBlock;

    @NonNull
    public final TextInputLayout tilSendCodeCode;

    @NonNull
    public final TextView tvSendCodeSignUpDesc;

    @NonNull
    public final TextView tvSendCodeSubTitle;

    @NonNull
    public final TextView tvSendCodeTimerResend;

    @NonNull
    public final TextView tvSendCodeTitle;

    @NonNull
    public final LoaderBinding vLoader;

    /**
     * A nested binding whose root is the view with id v_send_code_subscriptions; its own views are
     * reached through it.
     */
    @NonNull
    public final LoyaltyNewsletterBinding vSendCodeSubscriptions;

    /**
     * Stores its arguments unchecked; the guarantee that none is null comes from bind.
     */
    public SendCodeFragmentBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull MaterialButton btnSendCodeBtn,
                                   @NonNull TextInputEditText etSendCodeCode,
                                   @NonNull FrameLayout flSendCodeAnchor,
                                   @NonNull FrameLayout flSendCodeSignInBlock,
                                   @NonNull TextInputLayout tilSendCodeCode,
                                   @NonNull TextView tvSendCodeSignUpDesc,
                                   @NonNull TextView tvSendCodeSubTitle,
                                   @NonNull TextView tvSendCodeTimerResend,
                                   @NonNull TextView tvSendCodeTitle, @NonNull LoaderBinding vLoader,
                                   @NonNull LoyaltyNewsletterBinding vSendCodeSubscriptions) {
        this.rootView = rootView;
        this.btnSendCodeBtn = btnSendCodeBtn;
        this.etSendCodeCode = etSendCodeCode;
        this.flSendCodeAnchor = flSendCodeAnchor;
        this.flSendCodeSignInBlock = flSendCodeSignInBlock;
        this.tilSendCodeCode = tilSendCodeCode;
        this.tvSendCodeSignUpDesc = tvSendCodeSignUpDesc;
        this.tvSendCodeSubTitle = tvSendCodeSubTitle;
        this.tvSendCodeTimerResend = tvSendCodeTimerResend;
        this.tvSendCodeTitle = tvSendCodeTitle;
        this.vLoader = vLoader;
        this.vSendCodeSubscriptions = vSendCodeSubscriptions;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters, so the value handed to bind is the inflated
        // root rather than parent.
        View root = inflater.inflate(R.layout.fragment_send_code, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendCodeFragmentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every failed check breaks out here to the error path and skips the return, so later
        // lookups never run.
        missingId:
        {
            id = R.id.btn_send_code_btn;
            MaterialButton btnSendCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCodeBtn == null) {
                break missingId;
            }

            id = R.id.et_send_code_code;
            // The declared type drives the cast inside findChildViewById. A view of another class
            // under this id fails with ClassCastException instead of being reported as missing.
            TextInputEditText etSendCodeCode = ViewBindings.findChildViewById(rootView, id);
            if (etSendCodeCode == null) {
                break missingId;
            }

            id = R.id.fl_send_code_anchor;
            FrameLayout flSendCodeAnchor = ViewBindings.findChildViewById(rootView, id);
            if (flSendCodeAnchor == null) {
                break missingId;
            }

            id = R.id.fl_send_code_sign_in_block;
            FrameLayout flSendCodeSignInBlock = ViewBindings.findChildViewById(rootView, id);
            if (flSendCodeSignInBlock == null) {
                break missingId;
            }

            id = R.id.til_send_code_code;
            TextInputLayout tilSendCodeCode = ViewBindings.findChildViewById(rootView, id);
            if (tilSendCodeCode == null) {
                break missingId;
            }

            id = R.id.tv_send_code_sign_up_desc;
            TextView tvSendCodeSignUpDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCodeSignUpDesc == null) {
                break missingId;
            }

            id = R.id.tv_send_code_sub_title;
            TextView tvSendCodeSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCodeSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_send_code_timer_resend;
            TextView tvSendCodeTimerResend = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCodeTimerResend == null) {
                break missingId;
            }

            id = R.id.tv_send_code_title;
            TextView tvSendCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCodeTitle == null) {
                break missingId;
            }

            id = R.id.v_loader;
            View vLoader = ViewBindings.findChildViewById(rootView, id);
            if (vLoader == null) {
                break missingId;
            }
            // LoaderBinding.bind runs now, before v_send_code_subscriptions is searched, and
            // throws its own NullPointerException naming pb_loader if the included view lacks it.
            LoaderBinding binding_vLoader = LoaderBinding.bind(vLoader);

            id = R.id.v_send_code_subscriptions;
            View vSendCodeSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (vSendCodeSubscriptions == null) {
                break missingId;
            }
            // Any failure inside LoyaltyNewsletterBinding.bind surfaces from this call, after
            // every other view has already been found.
            LoyaltyNewsletterBinding binding_vSendCodeSubscriptions = LoyaltyNewsletterBinding.bind(vSendCodeSubscriptions);

            // Reached only after all eleven lookups pass. The root must be a CoordinatorLayout.
            return new SendCodeFragmentBinding((CoordinatorLayout) rootView, btnSendCodeBtn,
                    etSendCodeCode, flSendCodeAnchor, flSendCodeSignInBlock, tilSendCodeCode,
                    tvSendCodeSignUpDesc, tvSendCodeSubTitle, tvSendCodeTimerResend, tvSendCodeTitle,
                    binding_vLoader, binding_vSendCodeSubscriptions);
        }
        // Example: if the first nine ids are found but v_loader is absent, id is R.id.v_loader, no
        // nested bind has run, and the message gives v_loader's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
