package app.navigation3;

import android.os.Parcelable;
import android.view.MenuItem;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.TuplesKt;

import m1.o_2;
import m1.p_2;
import m1.t_2;

import o1.d_2;

import su.ias.obbevex.R;

public abstract class NavigationUtilsKt {

    /**
     * True if this destination or any node yielded by o_2.j.c has the given id; it stops at the
     * first match.
     */
    public static final boolean hasDestinationWithId(o_2 hasDestinationWithId, int id) {
        Iterator it = o_2.j.c(hasDestinationWithId).iterator();
        boolean z = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((o_2) it.next()).w() == id) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Navigates by action id and prints any failure instead of throwing, so an invalid action
     * leaves the screen where it is.
     */
    public static final void navigateSafely(Fragment navigateSafely, int actionId) {
        Intrinsics.checkNotNullParameter(navigateSafely, "<this>");
        try {
            d_2.a(navigateSafely).L(actionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes args in the bundle under the key "args", so the receiving screen must read that key.
     */
    public static final void navigateWithArgs(Fragment navigateWithArgs, int actionId, Parcelable args) {
        Intrinsics.checkNotNullParameter(navigateWithArgs, "<this>");
        Intrinsics.checkNotNullParameter(args, "args");
        try {
            d_2.a(navigateWithArgs).M(actionId, BundleKt.bundleOf(TuplesKt.to("args", args)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigates to a menu item's destination with launchSingleTop set from the flag; returns false
     * when navigation fails or ends elsewhere.
     */
    public static final boolean navigateFromMenuItem(p1.a_2 navigateFromMenuItem, MenuItem item, m1.j_2 navController, boolean isSingleTopDestination) {
        Intrinsics.checkNotNullParameter(navigateFromMenuItem, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(navController, "navController");
        t_2.a_2 navOptions2 = new t_2.a_2().d(true).j(isSingleTopDestination);
        o_2 currentDestination = navController.B();
        // Throws if the controller has no current destination or that destination has no parent
        // graph.
        Intrinsics.checkNotNull(currentDestination);
        p_2 parent = currentDestination.y();
        Intrinsics.checkNotNull(parent);
        // Destinations of type b_3 get anim resources; all others get animator resources.
        if (parent.K(item.getItemId()) instanceof m1.b_2.b_3) {
            navOptions2.b(R.anim.nav_default_enter_anim).c(R.anim.nav_default_exit_anim).e(R.anim.nav_default_pop_enter_anim).f(R.anim.nav_default_pop_exit_anim);
        } else {
            navOptions2.b(R.animator.nav_default_enter_anim).c(R.animator.nav_default_exit_anim).e(R.animator.nav_default_pop_enter_anim).f(R.animator.nav_default_pop_exit_anim);
        }
        // Unless the order's category bits 196608 (0x30000) are set, the back stack pops to the
        // graph start, non-inclusive, with state saved.
        if ((item.getOrder() & 196608) == 0) {
            navOptions2.g(p_2.p.a(navController.D()).w(), false, true);
        }
        t_2 options = navOptions2.a();
        try {
            navController.N(item.getItemId(), null, options);
            o_2 destinationAfter = navController.B();
            // Success means the resulting destination matches the item id or holds a node that
            // does.
            if (destinationAfter == null || !hasDestinationWithId(destinationAfter, item.getItemId())) {
                return false;
            }
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
