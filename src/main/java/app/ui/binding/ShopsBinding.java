/*
 * Binds the fragment_shops layout: a TabLayout, a ViewPager2 and an included loader wrapped as
 * AccountsLoaderBinding, all under a CoordinatorLayout root. bind checks the three IDs in order
 * and builds the loader's binding as soon as its view is found. It throws on the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import su.ias.obbevex.R;

public final class ShopsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The loader include is held as its own binding, so its inner views are reached through this
     * object rather than through a raw View.
     */
    @NonNull
    public final AccountsLoaderBinding loaderBinding;

    @NonNull
    public final ViewPager2 pager;

    public ShopsBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull AccountsLoaderBinding loaderBinding, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.loaderBinding = loaderBinding;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater leaves the view unattached. The addView below attaches it before bind runs,
        // so a failed bind leaves it in parent.
        View root = inflater.inflate(R.layout.fragment_shops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.tl_shops;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.v_loader;
            View loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }
            // This runs before vp_shops is checked. A failure inside the loader include is
            // therefore raised from AccountsLoaderBinding.bind even when the pager is also
            // missing.
            AccountsLoaderBinding loaderBinding = AccountsLoaderBinding.bind(loaderView);

            id = R.id.vp_shops;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root. Any other root type throws
            // ClassCastException.
            return new ShopsBinding((CoordinatorLayout) rootView, tabLayout, loaderBinding, pager);
        }
        // Reached only after a break, with id naming tl_shops, v_loader or vp_shops.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
