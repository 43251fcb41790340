/*
 * Wraps R.layout.item_category, exposing its name and count TextViews. inflate creates one item
 * tree, attaches it to parent only on request, and passes the root to bind. bind finds both
 * children and fails on the first one that is missing.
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

public final class CategoryItemBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView countText;

	@NonNull
	public final TextView nameText;

	public CategoryItemBinding(
		@NonNull ConstraintLayout root,
		@NonNull TextView countText,
		@NonNull TextView nameText)
	{
		this.root = root;
		this.countText = countText;
		this.nameText = nameText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static CategoryItemBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// attachToParent is false here so the inflater does not attach the view; the manual
		// addView below is the only place the view joins parent.
		View root = inflater.inflate(R.layout.item_category, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CategoryItemBinding bind(@NonNull View rootView)
	{
		int id;
		missingId:
		{
			// Count is looked up before name, so if both are missing the message reports only
			// tv_category_count.
			id = R.id.tv_category_count;
			TextView countText = ViewBindings.findChildViewById(rootView, id);
			if (countText == null) {
				break missingId;
			}

			id = R.id.tv_category_name;
			TextView nameText = ViewBindings.findChildViewById(rootView, id);
			if (nameText == null) {
				break missingId;
			}

			return new CategoryItemBinding((ConstraintLayout) rootView, countText, nameText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
