/*
 * Binds R.layout.activity_auth to typed fields for its fragment container and toolbar. inflate
 * creates the view tree, adds it to a parent only on request, and delegates to bind. bind can also
 * wrap a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class AuthActivityBinding implements ViewBinding
{
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final FragmentContainerView fragmentContainer;

	@NonNull
	public final MaterialToolbar toolbar;

	public AuthActivityBinding(
		@NonNull ConstraintLayout root,
		@NonNull FragmentContainerView fragmentContainer,
		@NonNull MaterialToolbar toolbar)
	{
		this.root = root;
		this.fragmentContainer = fragmentContainer;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return root;
	}

	@NonNull
	public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Shortcut for a tree with no parent and no attachment; the caller adds getRoot() to a
		// container itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AuthActivityBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.activity_auth, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AuthActivityBinding bind(@NonNull View rootView)
	{
		int id;
		// Lookups run in field order and stop at the first missing view. If both views are absent,
		// only the fragment container's ID is reported.
		missingId:
		{
			id = R.id.fcv_auth;
			FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			id = R.id.tb_auth;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			return new AuthActivityBinding((ConstraintLayout) rootView, fragmentContainer, toolbar);
		}
		// Turns the ID of the missing view into its resource name, so the NullPointerException
		// message shows that name rather than the integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
