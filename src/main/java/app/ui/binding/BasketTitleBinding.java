/*
 * Gives typed access to the title TextView inside R.layout.item_basket_title. inflate creates the
 * tree and bind checks for the one required child, failing with a NullPointerException that names
 * the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class BasketTitleBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView titleText;

	public BasketTitleBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText)
	{
		this.root = root;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static BasketTitleBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// Passing the parent lets the inflater build the root's layout params from it even when
		// attachToParent is false. When attachToParent is true, parent must be non-null.
		View root = inflater.inflate(R.layout.item_basket_title, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BasketTitleBinding bind(@NonNull View rootView)
	{
		int id;
		missingId:
		{
			id = R.id.tv_basket_title;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a ConstraintLayout.
			return new BasketTitleBinding((ConstraintLayout) rootView, titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
