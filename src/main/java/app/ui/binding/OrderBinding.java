/*
 * Binds R.layout.fragment_order, a CoordinatorLayout screen for one order. It holds summary text
 * fields, a products list, a full-info block, and two nested bindings for an error view and a
 * loader. inflate creates the tree and hands it to bind, which resolves seventeen views in a fixed
 * order. The two nested views are found as plain Views and then passed to
 * MinimalLinearBinding.bind and LoaderBinding.bind. The first missing view stops the process with
 * a NullPointerException naming its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class OrderBinding implements ViewBinding
{
	@NonNull
	public final CoordinatorLayout root;

	@NonNull
	public final ConstraintLayout orderInfoLayout;

	@NonNull
	public final LinearLayout orderFullInfoLayout;

	@NonNull
	public final RecyclerView productsRecycler;

	@NonNull
	public final TextView addressText;

	@NonNull
	public final TextView amountText;

	@NonNull
	public final TextView dateText;

	@NonNull
	public final TextView numberText;

	@NonNull
	public final TextView payTypeText;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final TextView productsPriceText;

	@NonNull
	public final TextView productsTitleText;

	@NonNull
	public final TextView productsVolumeText;

	@NonNull
	public final TextView productsWeightText;

	@NonNull
	public final TextView servicesText;

	@NonNull
	public final TextView statusText;

	/**
	 * Wraps the v_io_exception view; its own children are resolved by MinimalLinearBinding, not by
	 * this class.
	 */
	@NonNull
	public final MinimalLinearBinding ioExceptionBinding;

	/**
	 * Wraps the v_order_loader view through LoaderBinding.
	 */
	@NonNull
	public final LoaderBinding loaderBinding;

	/**
	 * Takes views that were already found and checks nothing itself. Callers other than bind must
	 * pass non-null views that match the layout.
	 */
	public OrderBinding(
		@NonNull CoordinatorLayout root,
		@NonNull ConstraintLayout orderInfoLayout,
		@NonNull LinearLayout orderFullInfoLayout,
		@NonNull RecyclerView productsRecycler,
		@NonNull TextView addressText,
		@NonNull TextView amountText,
		@NonNull TextView dateText,
		@NonNull TextView numberText,
		@NonNull TextView payTypeText,
		@NonNull TextView priceText,
		@NonNull TextView productsPriceText,
		@NonNull TextView productsTitleText,
		@NonNull TextView productsVolumeText,
		@NonNull TextView productsWeightText,
		@NonNull TextView servicesText,
		@NonNull TextView statusText,
		@NonNull MinimalLinearBinding ioExceptionBinding,
		@NonNull LoaderBinding loaderBinding)
	{
		this.root = root;
		this.orderInfoLayout = orderInfoLayout;
		this.orderFullInfoLayout = orderFullInfoLayout;
		this.productsRecycler = productsRecycler;
		this.addressText = addressText;
		this.amountText = amountText;
		this.dateText = dateText;
		this.numberText = numberText;
		this.payTypeText = payTypeText;
		this.priceText = priceText;
		this.productsPriceText = productsPriceText;
		this.productsTitleText = productsTitleText;
		this.productsVolumeText = productsVolumeText;
		this.productsWeightText = productsWeightText;
		this.servicesText = servicesText;
		this.statusText = statusText;
		this.ioExceptionBinding = ioExceptionBinding;
		this.loaderBinding = loaderBinding;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static OrderBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// The inflater uses parent only to build layout params. Attaching happens below and only
		// when attachToParent is true, which then requires a non-null parent.
		View root = inflater.inflate(R.layout.fragment_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrderBinding bind(@NonNull View rootView)
	{
		// Shared between the lookups and the error path. It always holds the ID of the lookup in
		// progress, so a break leaves it on the view that was missing.
		int id;
		missingId:
		{
			// Lookups follow field order. If several views are missing, only the first in this
			// order, starting at cl_order_info, is reported.
			id = R.id.cl_order_info;
			ConstraintLayout orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
			if (orderInfoLayout == null) {
				break missingId;
			}

			id = R.id.ll_order_full_info;
			LinearLayout orderFullInfoLayout = ViewBindings.findChildViewById(rootView, id);
			if (orderFullInfoLayout == null) {
				break missingId;
			}

			id = R.id.rv_order_products;
			RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
			if (productsRecycler == null) {
				break missingId;
			}

			id = R.id.tv_order_address;
			TextView addressText = ViewBindings.findChildViewById(rootView, id);
			if (addressText == null) {
				break missingId;
			}

			id = R.id.tv_order_amount;
			TextView amountText = ViewBindings.findChildViewById(rootView, id);
			if (amountText == null) {
				break missingId;
			}

			id = R.id.tv_order_date;
			TextView dateText = ViewBindings.findChildViewById(rootView, id);
			if (dateText == null) {
				break missingId;
			}

			id = R.id.tv_order_number;
			TextView numberText = ViewBindings.findChildViewById(rootView, id);
			if (numberText == null) {
				break missingId;
			}

			id = R.id.tv_order_pay_type;
			TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
			if (payTypeText == null) {
				break missingId;
			}

			id = R.id.tv_order_price;
			TextView priceText = ViewBindings.findChildViewById(rootView, id);
			if (priceText == null) {
				break missingId;
			}

			id = R.id.tv_order_price_products;
			TextView productsPriceText = ViewBindings.findChildViewById(rootView, id);
			if (productsPriceText == null) {
				break missingId;
			}

			id = R.id.tv_order_products_title;
			TextView productsTitleText = ViewBindings.findChildViewById(rootView, id);
			if (productsTitleText == null) {
				break missingId;
			}

			id = R.id.tv_order_products_volume;
			TextView productsVolumeText = ViewBindings.findChildViewById(rootView, id);
			if (productsVolumeText == null) {
				break missingId;
			}

			id = R.id.tv_order_products_weight;
			TextView productsWeightText = ViewBindings.findChildViewById(rootView, id);
			if (productsWeightText == null) {
				break missingId;
			}

			id = R.id.tv_order_services;
			TextView servicesText = ViewBindings.findChildViewById(rootView, id);
			if (servicesText == null) {
				break missingId;
			}

			id = R.id.tv_order_status;
			TextView statusText = ViewBindings.findChildViewById(rootView, id);
			if (statusText == null) {
				break missingId;
			}

			// The error view is found as a plain View because its fields come from a nested
			// binding. The null check comes first, so a missing container is reported with this
			// layout's ID.
			id = R.id.v_io_exception;
			View ioExceptionView = ViewBindings.findChildViewById(rootView, id);
			if (ioExceptionView == null) {
				break missingId;
			}
			// This runs before the loader lookup. Anything MinimalLinearBinding.bind throws for
			// this subtree surfaces before v_order_loader is checked, and it is not caught here.
			MinimalLinearBinding ioExceptionBinding = MinimalLinearBinding.bind(ioExceptionView);

			id = R.id.v_order_loader;
			View loaderView = ViewBindings.findChildViewById(rootView, id);
			if (loaderView == null) {
				break missingId;
			}
			// Same two-step pattern as the error view: find the container, then let LoaderBinding
			// resolve its children.
			LoaderBinding loaderBinding = LoaderBinding.bind(loaderView);

			// Argument order must match the constructor exactly. Most parameters share the
			// TextView type, so a swap would still compile.
			return new OrderBinding(
				(CoordinatorLayout) rootView,
				orderInfoLayout,
				orderFullInfoLayout,
				productsRecycler,
				addressText,
				amountText,
				dateText,
				numberText,
				payTypeText,
				priceText,
				productsPriceText,
				productsTitleText,
				productsVolumeText,
				productsWeightText,
				servicesText,
				statusText,
				ioExceptionBinding,
				loaderBinding);
		}
		// getResourceName converts the numeric ID into its resource name, giving a readable
		// message that, for example, names tv_order_status when that view is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
