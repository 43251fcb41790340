/*
 * Binds R.layout.fragment_orders, a CoordinatorLayout holding the orders RecyclerView and a loader
 * subtree wrapped by LoaderBinding. inflate creates the tree and calls bind. bind checks the
 * recycler first, then the loader container, and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class OrdersBinding implements ViewBinding
{
	@NonNull
	public final CoordinatorLayout root;

	@NonNull
	public final RecyclerView ordersRecycler;

	@NonNull
	public final LoaderBinding loaderBinding;

	public OrdersBinding(
		@NonNull CoordinatorLayout root,
		@NonNull RecyclerView ordersRecycler,
		@NonNull LoaderBinding loaderBinding)
	{
		this.root = root;
		this.ordersRecycler = ordersRecycler;
		this.loaderBinding = loaderBinding;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static OrdersBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// Attachment is done by hand below, so parent is required only when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.fragment_orders, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrdersBinding bind(@NonNull View rootView)
	{
		int id;
		missingId:
		{
			id = R.id.rv_orders;
			RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
			if (ordersRecycler == null) {
				break missingId;
			}

			id = R.id.v_loader;
			// The loader is fetched as a plain View and given to LoaderBinding.bind, which
			// resolves the loader's own children. The null check before that call makes a missing
			// container report v_loader.
			View loaderView = ViewBindings.findChildViewById(rootView, id);
			if (loaderView == null) {
				break missingId;
			}
			LoaderBinding loaderBinding = LoaderBinding.bind(loaderView);

			return new OrdersBinding((CoordinatorLayout) rootView, ordersRecycler, loaderBinding);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
