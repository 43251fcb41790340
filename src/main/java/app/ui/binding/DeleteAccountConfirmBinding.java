/*
 * Gives typed access to the views of the fragment_delete_account_confirm layout, whose root must
 * be a CoordinatorLayout. Callers either call inflate, which builds the view tree and hands it to
 * bind, or call bind on a tree they already have. bind finds nine required children by id and
 * wraps the two included layouts, v_io_exception and v_loader, in their own binding objects. It
 * builds an instance only after every lookup has succeeded, so a returned binding never holds a
 * missing view.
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

/**
 * Instances only hold references: every field is public final and is set once by the constructor,
 * normally called from bind.
 */
public final class DeleteAccountConfirmBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final FrameLayout flAnchor;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimerResend;

  @NonNull
  public final TextView tvTitle;

  /**
   * The included error layout is held as a MinimalLinearBinding rather than a plain View, so its
   * own children are reached through this object.
   */
  @NonNull
  public final MinimalLinearBinding vIoException;

  @NonNull
  public final LoaderBinding vLoader;

  public DeleteAccountConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextInputEditText etCode,
      @NonNull FrameLayout flAnchor, @NonNull TextInputLayout tilCode,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTimerResend, @NonNull TextView tvTitle,
      @NonNull MinimalLinearBinding vIoException, @NonNull LoaderBinding vLoader) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.flAnchor = flAnchor;
    this.tilCode = tilCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTimerResend = tvTimerResend;
    this.tvTitle = tvTitle;
    this.vIoException = vIoException;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The tree is inflated against parent without attaching, so the inflater can take layout params
   * from parent. Attaching is then done by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block is the success path: a lookup that returns null breaks out of it and
    // leaves id set to that view's id. For example, if btn_delete_confirm_btn and
    // et_delete_confirm_code are found but fl_delete_confirm_anchor is not, id still holds
    // R.id.fl_delete_confirm_anchor when the block ends, and that name is reported.
    missingId: {
      id = R.id.btn_delete_confirm_btn;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_delete_confirm_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.fl_delete_confirm_anchor;
      FrameLayout flAnchor = ViewBindings.findChildViewById(rootView, id);
      if (flAnchor == null) {
        break missingId;
      }

      id = R.id.til_delete_confirm_code;
      TextInputLayout tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirm_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirm_timer_resend;
      TextView tvTimerResend = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerResend == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirm_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_io_exception;
      View vIoException = ViewBindings.findChildViewById(rootView, id);
      if (vIoException == null) {
        break missingId;
      }
      // The include root is handed to MinimalLinearBinding.bind, and anything that call throws
      // leaves this method unchanged.
      MinimalLinearBinding vIoExceptionBinding = MinimalLinearBinding.bind(vIoException);

      // v_loader here is bound as LoaderBinding, so the included layout must contain that
      // binding's views.
      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      LoaderBinding vLoaderBinding = LoaderBinding.bind(vLoader);

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type fails
      // here with a ClassCastException even though every lookup succeeded.
      return new DeleteAccountConfirmBinding((CoordinatorLayout) rootView, btnConfirm, etCode,
          flAnchor, tilCode, tvSubTitle, tvTimerResend, tvTitle, vIoExceptionBinding,
          vLoaderBinding);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
