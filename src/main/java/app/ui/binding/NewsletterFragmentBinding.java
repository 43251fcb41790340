/*
 * Holds typed references to the views of fragment_newsletter: two LinearLayouts, two
 * SwitchMaterial toggles, three TextViews and a nested loader binding. bind looks the views up in
 * a fixed order and stops at the first absent one, throwing a NullPointerException that names its
 * resource; the binding is built only when all eight lookups succeed. inflate produces the tree
 * and always goes through bind, so both entry points apply the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import su.ias.obbevex.R;

public final class NewsletterFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llNewsletterEmail;

  @NonNull
  public final LinearLayout llNewsletterPhone;

  @NonNull
  public final SwitchMaterial smNewsletterEmail;

  @NonNull
  public final SwitchMaterial smNewsletterPhone;

  @NonNull
  public final TextView tvNewsletterDesc;

  @NonNull
  public final TextView tvNewsletterEmail;

  @NonNull
  public final TextView tvNewsletterPhone;

  /**
   * Unlike the other fields this is a child binding built from the v_loader view by
   * LoaderBinding.bind, so the loader's inner views are reached through it.
   */
  @NonNull
  public final LoaderBinding vLoader;

  public NewsletterFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llNewsletterEmail, @NonNull LinearLayout llNewsletterPhone,
      @NonNull SwitchMaterial smNewsletterEmail, @NonNull SwitchMaterial smNewsletterPhone,
      @NonNull TextView tvNewsletterDesc, @NonNull TextView tvNewsletterEmail,
      @NonNull TextView tvNewsletterPhone, @NonNull LoaderBinding vLoader) {
    this.rootView = rootView;
    this.llNewsletterEmail = llNewsletterEmail;
    this.llNewsletterPhone = llNewsletterPhone;
    this.smNewsletterEmail = smNewsletterEmail;
    this.smNewsletterPhone = smNewsletterPhone;
    this.tvNewsletterDesc = tvNewsletterDesc;
    this.tvNewsletterEmail = tvNewsletterEmail;
    this.tvNewsletterPhone = tvNewsletterPhone;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even though attaching is deferred; with attachToParent
    // true it must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsletterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that after any break it names the view that was
      // absent; if only sm_newsletter_phone is missing, the three earlier lookups pass and the
      // message reports that id.
      id = R.id.ll_newsletter_email;
      LinearLayout llNewsletterEmail = ViewBindings.findChildViewById(rootView, id);
      if (llNewsletterEmail == null) {
        break missingId;
      }

      id = R.id.ll_newsletter_phone;
      LinearLayout llNewsletterPhone = ViewBindings.findChildViewById(rootView, id);
      if (llNewsletterPhone == null) {
        break missingId;
      }

      id = R.id.sm_newsletter_email;
      SwitchMaterial smNewsletterEmail = ViewBindings.findChildViewById(rootView, id);
      if (smNewsletterEmail == null) {
        break missingId;
      }

      id = R.id.sm_newsletter_phone;
      SwitchMaterial smNewsletterPhone = ViewBindings.findChildViewById(rootView, id);
      if (smNewsletterPhone == null) {
        break missingId;
      }

      id = R.id.tv_newsletter_desc;
      TextView tvNewsletterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterDesc == null) {
        break missingId;
      }

      id = R.id.tv_newsletter_email;
      TextView tvNewsletterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterEmail == null) {
        break missingId;
      }

      id = R.id.tv_newsletter_phone;
      TextView tvNewsletterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterPhone == null) {
        break missingId;
      }

      id = R.id.v_loader;
      // Found as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind below.
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }
      LoaderBinding binding_vLoader = LoaderBinding.bind(vLoader);

      // The CoordinatorLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException rather than the missing-id error.
      return new NewsletterFragmentBinding((CoordinatorLayout) rootView, llNewsletterEmail,
          llNewsletterPhone, smNewsletterEmail, smNewsletterPhone, tvNewsletterDesc,
          tvNewsletterEmail, tvNewsletterPhone, binding_vLoader);
    }
    // Reached only through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
