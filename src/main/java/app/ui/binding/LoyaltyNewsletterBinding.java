/*
 * Binds an existing view tree holding the loyalty and newsletter switches and their three labels.
 * There is no inflate method, so the caller must obtain the tree and pass its root to bind. bind
 * checks the five children in a fixed order and builds the binding only when every one of them is
 * present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class LoyaltyNewsletterBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final SwitchMaterial loyaltySwitch;

	@NonNull
	public final SwitchMaterial newsletterSwitch;

	@NonNull
	public final TextView loyaltyText;

	@NonNull
	public final TextView newsletterSubtitleText;

	@NonNull
	public final TextView signUpText;

	public LoyaltyNewsletterBinding(
		@NonNull ConstraintLayout root,
		@NonNull SwitchMaterial loyaltySwitch,
		@NonNull SwitchMaterial newsletterSwitch,
		@NonNull TextView loyaltyText,
		@NonNull TextView newsletterSubtitleText,
		@NonNull TextView signUpText)
	{
		this.root = root;
		this.loyaltySwitch = loyaltySwitch;
		this.newsletterSwitch = newsletterSwitch;
		this.loyaltyText = loyaltyText;
		this.newsletterSubtitleText = newsletterSubtitleText;
		this.signUpText = signUpText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static LoyaltyNewsletterBinding bind(@NonNull View rootView)
	{
		// Each step sets id before its lookup and breaks out on null. The code after the block
		// therefore always sees the ID of the first missing view, and any views found before it
		// are discarded.
		int id;
		missingId:
		{
			id = R.id.sm_loyalty;
			SwitchMaterial loyaltySwitch = ViewBindings.findChildViewById(rootView, id);
			if (loyaltySwitch == null) {
				break missingId;
			}

			id = R.id.sm_newsletter;
			SwitchMaterial newsletterSwitch = ViewBindings.findChildViewById(rootView, id);
			if (newsletterSwitch == null) {
				break missingId;
			}

			id = R.id.tv_loyalty;
			TextView loyaltyText = ViewBindings.findChildViewById(rootView, id);
			if (loyaltyText == null) {
				break missingId;
			}

			id = R.id.tv_newsletter_subtitle;
			TextView newsletterSubtitleText = ViewBindings.findChildViewById(rootView, id);
			if (newsletterSubtitleText == null) {
				break missingId;
			}

			id = R.id.tv_sign_up_newsletter;
			TextView signUpText = ViewBindings.findChildViewById(rootView, id);
			if (signUpText == null) {
				break missingId;
			}

			// Reaching this point means all five lookups succeeded. The cast assumes the passed
			// root is a ConstraintLayout and throws ClassCastException otherwise.
			return new LoyaltyNewsletterBinding(
				(ConstraintLayout) rootView,
				loyaltySwitch,
				newsletterSwitch,
				loyaltyText,
				newsletterSubtitleText,
				signUpText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
