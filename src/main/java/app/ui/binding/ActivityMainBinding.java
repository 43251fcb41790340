/*
 * Binds the main activity layout. inflate builds R.layout.activity_main and passes its root to
 * bind. bind looks up the bottom navigation bar, fragment container, toolbar and the included
 * loader by id, in that order, and keeps them in final fields. The first id that cannot be found
 * stops the lookups and ends in a NullPointerException that names it.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import su.ias.obbevex.R;

public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final BottomNavigationView bnvMain;

    public final FragmentContainerView fcvMain;

    public final MaterialToolbar tbMain;

    /**
     * Wraps the root of the included loader layout, so the loader's own child views are reached
     * through this nested binding.
     */
    public final LoaderBinding loader;

    public ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bnvMain,
                               FragmentContainerView fcvMain, MaterialToolbar tbMain,
                               LoaderBinding loader) {
        this.rootView = rootView;
        this.bnvMain = bnvMain;
        this.fcvMain = fcvMain;
        this.tbMain = tbMain;
        this.loader = loader;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root gets no layout params from a container
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root itself rather than the parent.
        // The parent still supplies layout params, and attaching is done by hand below.
        final View root = inflater.inflate(R.layout.activity_main, parent, false);

        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // viewId always holds the id being looked up, so after a break it names the first missing
        // view. For example, if bnv_main is found but fcv_main is not, the message names fcv_main.
        int viewId = R.id.bnv_main;

        notFoundViewException:
        {
            final BottomNavigationView bnvMain = ViewBindings.findChildViewById(rootView, viewId);
            if (bnvMain == null) break notFoundViewException;

            viewId = R.id.fcv_main;

            final FragmentContainerView fcvMain = ViewBindings.findChildViewById(rootView, viewId);
            if (fcvMain == null) break notFoundViewException;

            viewId = R.id.tb_main;

            final MaterialToolbar tbMain = ViewBindings.findChildViewById(rootView, viewId);
            if (tbMain == null) break notFoundViewException;

            // The loader is an include. Its root view is found here and wrapped as a
            // LoaderBinding.
            viewId = R.id.v_loader;

            final View vLoader = ViewBindings.findChildViewById(rootView, viewId);
            if (vLoader == null) break notFoundViewException;

            // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, bnvMain, fcvMain, tbMain,
                    LoaderBinding.bind(vLoader));
        }

        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
