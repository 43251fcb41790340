/*
 * Binds R.layout.dialog_products_sort, which holds a divider image and a sort RecyclerView under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which requires both children and
 * throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ProductsSortBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView dividerImage;

	@NonNull
	public final RecyclerView sortRecycler;

	public ProductsSortBinding(
		@NonNull ConstraintLayout root,
		@NonNull ImageView dividerImage,
		@NonNull RecyclerView sortRecycler)
	{
		this.root = root;
		this.dividerImage = dividerImage;
		this.sortRecycler = sortRecycler;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static ProductsSortBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// The inflater receives parent for layout params only. The root joins parent below when
		// attachToParent is true, and parent must then be non-null.
		View root = inflater.inflate(R.layout.dialog_products_sort, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProductsSortBinding bind(@NonNull View rootView)
	{
		int id;
		missingId:
		{
			// The divider is checked first, so if both views are missing the message names
			// iv_products_sort_divider.
			id = R.id.iv_products_sort_divider;
			ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
			if (dividerImage == null) {
				break missingId;
			}

			id = R.id.rv_products_sort;
			RecyclerView sortRecycler = ViewBindings.findChildViewById(rootView, id);
			if (sortRecycler == null) {
				break missingId;
			}

			return new ProductsSortBinding((ConstraintLayout) rootView, dividerImage, sortRecycler);
		}
		// Reached only through a break. getResourceName turns the numeric ID into a readable name
		// for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
