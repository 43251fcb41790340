/*
 * Binds R.layout.item_products_filter_switch, a filter row with a SwitchMaterial and a name
 * TextView. inflate builds the row and calls bind. bind checks the switch before the name and
 * fails with a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ProductsFilterSwitchBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final SwitchMaterial filterSwitch;

	@NonNull
	public final TextView nameText;

	public ProductsFilterSwitchBinding(
		@NonNull ConstraintLayout root,
		@NonNull SwitchMaterial filterSwitch,
		@NonNull TextView nameText)
	{
		this.root = root;
		this.filterSwitch = filterSwitch;
		this.nameText = nameText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static ProductsFilterSwitchBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// The row joins parent only through the addView below, which needs parent to be non-null
		// when attachToParent is true.
		View root = inflater.inflate(R.layout.item_products_filter_switch, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProductsFilterSwitchBinding bind(@NonNull View rootView)
	{
		int id;
		missingId:
		{
			// Every lookup overwrites id before searching. A break therefore leaves id on the
			// failing view, and the code after the block needs no other state.
			id = R.id.sm_products_filter_switch;
			SwitchMaterial filterSwitch = ViewBindings.findChildViewById(rootView, id);
			if (filterSwitch == null) {
				break missingId;
			}

			id = R.id.tv_products_filter_switch_name;
			TextView nameText = ViewBindings.findChildViewById(rootView, id);
			if (nameText == null) {
				break missingId;
			}

			// The cast assumes the row's root is a ConstraintLayout.
			return new ProductsFilterSwitchBinding(
				(ConstraintLayout) rootView,
				filterSwitch,
				nameText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
