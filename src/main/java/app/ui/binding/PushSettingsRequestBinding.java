/*
 * Binds R.layout.dialog_push_settings_request, a LinearLayout with a title and two
 * MaterialButtons. inflate creates the tree and hands it to bind. bind finds the reject button,
 * the success button and the title in that order, and builds the binding only when all three
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class PushSettingsRequestBinding implements ViewBinding
{
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final MaterialButton rejectButton;

	@NonNull
	public final MaterialButton successButton;

	@NonNull
	public final TextView titleText;

	public PushSettingsRequestBinding(
		@NonNull LinearLayout root,
		@NonNull MaterialButton rejectButton,
		@NonNull MaterialButton successButton,
		@NonNull TextView titleText)
	{
		this.root = root;
		this.rejectButton = rejectButton;
		this.successButton = successButton;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
	{
		// Typed as LinearLayout to match the cast in bind, so callers can use it without a cast.
		return root;
	}

	@NonNull
	public static PushSettingsRequestBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// parent only supplies layout params here. The manual addView below needs a non-null
		// parent when attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_push_settings_request, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PushSettingsRequestBinding bind(@NonNull View rootView)
	{
		int id;
		// A break from any lookup skips the constructor call and falls through to the error path,
		// with id still set to the missing view.
		missingId:
		{
			id = R.id.btn_push_settings_reject;
			MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
			if (rejectButton == null) {
				break missingId;
			}

			id = R.id.btn_push_settings_success;
			MaterialButton successButton = ViewBindings.findChildViewById(rootView, id);
			if (successButton == null) {
				break missingId;
			}

			id = R.id.tv_push_settings_request_title;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			return new PushSettingsRequestBinding(
				(LinearLayout) rootView,
				rejectButton,
				successButton,
				titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
