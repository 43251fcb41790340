/*
 * Static helpers that take a fragment as their first argument, in the style of Kotlin extension
 * functions. One reads the host activity's support action bar, one sets shared-axis transitions,
 * and two return property delegates bound to a fragment. Each rejects a null receiver through the
 * Kotlin null check before doing anything else.
 */
package ui.fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;

import ru.eltalin.obbevex.presentation.base.fragment.OnViewDestroyClearedReadWriteProperty;
import ru.eltalin.obbevex.presentation.base.lifecycle.OnDestroyClearedReadWriteProperty;

public abstract class FragmentExtensionsKt {
    public static final androidx.appcompat.app.ActionBar findRouter(Fragment fragment) {
        // Returns null when the host activity is not an AppCompatActivity, so callers must handle a missing
        // router.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only between attach and detach.
        FragmentActivity activity = fragment.requireActivity();
        AppCompatActivity hostActivity = activity instanceof AppCompatActivity ? (AppCompatActivity)activity : null;

        return hostActivity != null ? hostActivity.getSupportActionBar() : null;
    }

    public static final void setTransitions(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // All four transitions use axis value 0. Forward is true for enter and exit and false for
        // reenter and return, so going back plays the motion in reverse.
        fragment.setEnterTransition(new com.google.android.material.transition.MaterialSharedAxis(0, true));
        fragment.setExitTransition(new com.google.android.material.transition.MaterialSharedAxis(0, true));
        fragment.setReenterTransition(new com.google.android.material.transition.MaterialSharedAxis(0, false));
        fragment.setReturnTransition(new com.google.android.material.transition.MaterialSharedAxis(0, false));
    }

    public static final ReadWriteProperty clearOnDestroy(DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        return new OnDestroyClearedReadWriteProperty(dialogFragment);
    }

    public static final ReadWriteProperty clearOnViewDestroy(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new OnViewDestroyClearedReadWriteProperty(fragment);
    }
}
