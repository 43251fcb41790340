/*
 * Binds an already inflated view tree holding four icon ImageViews and a label TextView. There is
 * no inflate method, so the caller supplies the root, which must be a ConstraintLayout. bind
 * checks the five children in field order and throws a NullPointerException naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class SignInSocialBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView facebookIcon;

	@NonNull
	public final ImageView googleIcon;

	@NonNull
	public final ImageView okIcon;

	@NonNull
	public final ImageView vkIcon;

	@NonNull
	public final TextView socialText;

	public SignInSocialBinding(
		@NonNull ConstraintLayout root,
		@NonNull ImageView facebookIcon,
		@NonNull ImageView googleIcon,
		@NonNull ImageView okIcon,
		@NonNull ImageView vkIcon,
		@NonNull TextView socialText)
	{
		this.root = root;
		this.facebookIcon = facebookIcon;
		this.googleIcon = googleIcon;
		this.okIcon = okIcon;
		this.vkIcon = vkIcon;
		this.socialText = socialText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static SignInSocialBinding bind(@NonNull View rootView)
	{
		int id;
		missingId:
		{
			// id is reassigned before every lookup, so the error path always reports the view that
			// stopped the chain. Views found before it are simply dropped.
			id = R.id.iv_sign_in_fb;
			ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
			if (facebookIcon == null) {
				break missingId;
			}

			id = R.id.iv_sign_in_google;
			ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
			if (googleIcon == null) {
				break missingId;
			}

			id = R.id.iv_sign_in_ok;
			ImageView okIcon = ViewBindings.findChildViewById(rootView, id);
			if (okIcon == null) {
				break missingId;
			}

			id = R.id.iv_sign_in_vk;
			ImageView vkIcon = ViewBindings.findChildViewById(rootView, id);
			if (vkIcon == null) {
				break missingId;
			}

			id = R.id.tv_sign_in_social;
			TextView socialText = ViewBindings.findChildViewById(rootView, id);
			if (socialText == null) {
				break missingId;
			}

			// All five children were found. The cast of rootView throws ClassCastException if the
			// tree's root is not a ConstraintLayout.
			return new SignInSocialBinding(
				(ConstraintLayout) rootView,
				facebookIcon,
				googleIcon,
				okIcon,
				vkIcon,
				socialText);
		}
		// getResourceName turns the numeric ID into its resource name for a readable
		// NullPointerException message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
