/*
 * Wraps FragmentManager calls used for navigation and for passing results. replaceFragment and
 * addFragment commit a back-stack transaction into a container id. setResultListeners registers
 * one FragmentResultListener for several request keys and reports which key fired.
 * showDialogIfAbsent shows a dialog only when its tag is free.
 */
package ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentManagerExtensionsKt {
    public static final void replaceFragment(FragmentManager fragmentManager, int i, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // commit() runs later on the main thread, so the new fragment is not yet in the manager
        // when this returns; addToBackStack(null) lets Back undo the replace.
        fragmentManager.beginTransaction().replace(i, fragment).setReorderingAllowed(true).addToBackStack(null).commit();
    }

    public static final void addFragment(FragmentManager fragmentManager, int i, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Same chain as replaceFragment but with add instead of replace on the transaction.
        fragmentManager.beginTransaction().add(i, fragment).setReorderingAllowed(true).addToBackStack(null).commit();
    }

    public static final void setResultListeners(FragmentManager fragmentManager, LifecycleOwner owner, Object[] requestKeys, FragmentResultListener listener) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(requestKeys, "requestKeys");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Each key is registered under key.toString() but reported with the original key object,
        // so enum keys come back as enum values; two keys with the same string share one slot, and
        // the later registration wins.
        for (Object key : requestKeys) {
            // The listener is tied to owner: results arrive only while owner is at least STARTED,
            // and the listener is removed when owner is destroyed.
            fragmentManager.setFragmentResultListener(key.toString(), owner, (requestKey, result) -> {
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(result, "result");
                listener.onResult(key, result);
            });
        }
    }

    public static final void notifyResult(FragmentResultListener fragmentResultListener, Object key, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragmentResultListener, "$listener");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "result");
        fragmentResultListener.onResult(key, bundle);
    }

    public static final void showDialogIfAbsent(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        // When a fragment already holds tag, the passed dialogFragment is left unshown.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            dialogFragment.show(fragmentManager, tag);
        }
    }
}
