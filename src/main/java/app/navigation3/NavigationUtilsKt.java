/*
 * Helpers for Jetpack Navigation calls from fragments and menus. The two fragment helpers find the
 * fragment's NavController and navigate by id, printing and swallowing any exception so a failed
 * navigation never reaches the caller. The menu helper builds single-top NavOptions with default
 * animations and a pop to the graph start, and navigates to the item's id. It then checks success
 * by walking the new destination's parent chain with hasDestinationWithId.
 */
package app.navigation3;

import android.os.Parcelable;
import android.view.MenuItem;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;


import kotlin.TuplesKt;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

import su.ias.obbevex.R;

public abstract class NavigationUtilsKt {

    /**
     * True if this destination or any of its parent graphs has the given id; it stops at the
     * first match.
     */
    public static final boolean hasDestinationWithId(NavDestination hasDestinationWithId, int id) {
        boolean z = false;
        // Climbs through getParent until the root graph, whose parent is null, so a destination
        // nested in graph G matches both its own id and G's id.
        for (NavDestination it = hasDestinationWithId; it != null; it = it.getParent()) {
            if (it.getId() == id) {
                z = true;
                break;
            }
        }
        return z;
    }

    public static final void navigateSafely(Fragment navigateSafely, int actionId) {
        Intrinsics.checkNotNullParameter(navigateSafely, "<this>");
        try {
            // If no NavController is found or the id is not valid from the current destination,
            // the exception is only printed and the call returns normally.
            NavHostFragment.findNavController(navigateSafely).navigate(actionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void navigateWithArgs(Fragment navigateWithArgs, int actionId, Parcelable args) {
        Intrinsics.checkNotNullParameter(navigateWithArgs, "<this>");
        Intrinsics.checkNotNullParameter(args, "args");
        try {
            // The Parcelable travels under the single key "args", and the receiving destination
            // has to read that key to get it back.
            NavHostFragment.findNavController(navigateWithArgs).navigate(actionId, BundleKt.bundleOf(TuplesKt.to("args", args)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final boolean navigateFromMenuItem(androidx.navigation.ui.NavigationUI navigateFromMenuItem, MenuItem item, androidx.navigation.NavController navController, boolean isSingleTopDestination) {
        Intrinsics.checkNotNullParameter(navigateFromMenuItem, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(navController, "navController");
        NavOptions.Builder navOptions2 = new NavOptions.Builder().setLaunchSingleTop(true);
        NavDestination currentDestination = navController.getCurrentDestination();
        // This check, and the one on the parent below, throw NullPointerException outside the try
        // when there is no current destination or it has no parent graph.
        Intrinsics.checkNotNull(currentDestination);
        NavGraph parent = currentDestination.getParent();
        Intrinsics.checkNotNull(parent);
        // Destinations of type ActivityNavigator.Destination get anim resources; all others get animator resources.
        if (parent.findNode(item.getItemId()) instanceof androidx.navigation.ActivityNavigator.Destination) {
            navOptions2.setEnterAnim(R.anim.nav_default_enter_anim).setExitAnim(R.anim.nav_default_exit_anim).setPopEnterAnim(R.anim.nav_default_pop_enter_anim).setPopExitAnim(R.anim.nav_default_pop_exit_anim);
        } else {
            navOptions2.setEnterAnim(R.animator.nav_default_enter_anim).setExitAnim(R.animator.nav_default_exit_anim).setPopEnterAnim(R.animator.nav_default_pop_enter_anim).setPopExitAnim(R.animator.nav_default_pop_exit_anim);
        }
        // Unless the order's category bits 196608 (0x30000) are set, the back stack pops to the
        // graph start, non-inclusive.
        if ((item.getOrder() & 196608) == 0) {
            // Example: an order of 0 masks to 0, so this pop is added; an order of 65536 (0x10000)
            // shares a bit with the mask, so the back stack is kept.
            navOptions2.setPopUpTo(navController.getGraph().getStartDestination(), false);
        }
        NavOptions options = navOptions2.build();
        try {
            navController.navigate(item.getItemId(), null, options);
            NavDestination destinationAfter = navController.getCurrentDestination();
            // Success means the new current destination is the item's destination or lies inside a
            // graph with the item's id; landing anywhere else returns false.
            if (destinationAfter == null || !hasDestinationWithId(destinationAfter, item.getItemId())) {
                return false;
            }
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
