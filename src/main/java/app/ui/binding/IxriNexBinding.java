/*
 * Gives typed access to the views of the fragment_ar_main layout: a ConstraintLayout root, two
 * buttons, a TabLayout and a ViewPager2. inflate creates the view tree and calls bind. bind
 * resolves the four required children in a fixed order and returns a full holder, or throws naming
 * the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class IxriNexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnArClose;

    @NonNull
    public final MaterialButton btnArToBasket;

    /**
     * The TabLayout and ViewPager2 are held as separate references; this binding does nothing to
     * link them.
     */
    @NonNull
    public final TabLayout tlAr;

    @NonNull
    public final ViewPager2 vpAr;

    /**
     * The parameter order follows the field order. The two buttons share a type, so swapping those
     * arguments compiles but misassigns them.
     */
    public IxriNexBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnArClose,
            @NonNull MaterialButton btnArToBasket, @NonNull TabLayout tlAr,
            @NonNull ViewPager2 vpAr) {
        this.root = root;
        this.btnArClose = btnArClose;
        this.btnArToBasket = btnArToBasket;
        this.tlAr = tlAr;
        this.vpAr = vpAr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IxriNexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is fragment_ar_main, and bind expects that layout's root type and
        // ids.
        View root = inflater.inflate(R.layout.fragment_ar_main, parent, false);
        // A null parent is only usable with attachToParent false; with true, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxriNexBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // id tracks the last id tried, so if tl_ar is absent the message names tl_ar even though
        // both buttons were found.
        missingId: {
            id = R.id.btn_ar_close;
            MaterialButton btnArClose = ViewBindings.findChildViewById(rootView, id);
            if (btnArClose == null) {
                break missingId;
            }

            id = R.id.btn_ar_to_basket;
            MaterialButton btnArToBasket = ViewBindings.findChildViewById(rootView, id);
            if (btnArToBasket == null) {
                break missingId;
            }

            id = R.id.tl_ar;
            TabLayout tlAr = ViewBindings.findChildViewById(rootView, id);
            if (tlAr == null) {
                break missingId;
            }

            id = R.id.vp_ar;
            ViewPager2 vpAr = ViewBindings.findChildViewById(rootView, id);
            if (vpAr == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IxriNexBinding((ConstraintLayout) rootView, btnArClose, btnArToBasket,
                    tlAr, vpAr);
        }
        // This is reached only after a break; the message carries the resource name of the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
