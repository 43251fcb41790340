/*
 * Holds typed references into the R.layout.activity_ar view tree. Both inflate overloads create
 * the tree and pass its root to bind, which finds the required fragment container and either
 * builds the binding or throws. bind casts the root to ConstraintLayout, so a root of any other
 * type fails with a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ArActivityBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final FragmentContainerView fragmentContainer;

	public ArActivityBinding(
		@NonNull ConstraintLayout root,
		@NonNull FragmentContainerView fragmentContainer)
	{
		this.root = root;
		this.fragmentContainer = fragmentContainer;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static ArActivityBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ArActivityBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		// The inflater gets the parent only for layout params, and the view is attached by hand
		// below. So parent must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_ar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ArActivityBinding bind(@NonNull View rootView)
	{
		int id;
		// id is set before each lookup, so after a break it names the view that was not found, for
		// use in the message.
		missingId: {
			id = R.id.fcv_ar;
			FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			return new ArActivityBinding((ConstraintLayout) rootView, fragmentContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
