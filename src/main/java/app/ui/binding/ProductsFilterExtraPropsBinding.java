/*
 * Binds R.layout.item_products_filter_extra_props, a filter item with a title, an expand label, a
 * divider image and a RecyclerView of values. inflate creates one item tree and delegates to bind.
 * bind resolves the four children in field order, divider first, and throws a NullPointerException
 * naming the first ID it cannot find. The root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ProductsFilterExtraPropsBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView dividerImage;

	@NonNull
	public final RecyclerView valuesRecycler;

	@NonNull
	public final TextView expandText;

	@NonNull
	public final TextView titleText;

	public ProductsFilterExtraPropsBinding(
		@NonNull ConstraintLayout root,
		@NonNull ImageView dividerImage,
		@NonNull RecyclerView valuesRecycler,
		@NonNull TextView expandText,
		@NonNull TextView titleText)
	{
		this.root = root;
		this.dividerImage = dividerImage;
		this.valuesRecycler = valuesRecycler;
		this.expandText = expandText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static ProductsFilterExtraPropsBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// Passing parent with attachToParent false lets the inflater build the root's layout
		// params from the parent. Attachment is left to the addView call below.
		View root = inflater.inflate(R.layout.item_products_filter_extra_props, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProductsFilterExtraPropsBinding bind(@NonNull View rootView)
	{
		// Holds the ID of the lookup in progress, so after any break it identifies the missing
		// view. For example, if only the expand text is absent, the message names
		// tv_products_filter_extra_props_expand.
		int id;
		missingId:
		{
			id = R.id.iv_product_filter_extra_props_divider;
			ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
			if (dividerImage == null) {
				break missingId;
			}

			id = R.id.rv_products_filter_extra_props_values;
			RecyclerView valuesRecycler = ViewBindings.findChildViewById(rootView, id);
			if (valuesRecycler == null) {
				break missingId;
			}

			id = R.id.tv_products_filter_extra_props_expand;
			TextView expandText = ViewBindings.findChildViewById(rootView, id);
			if (expandText == null) {
				break missingId;
			}

			id = R.id.tv_products_filter_extra_props_title;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			return new ProductsFilterExtraPropsBinding(
				(ConstraintLayout) rootView,
				dividerImage,
				valuesRecycler,
				expandText,
				titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
