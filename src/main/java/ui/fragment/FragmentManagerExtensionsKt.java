package ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import gf.Intrinsics;

public abstract class FragmentManagerExtensionsKt {
    public static final void replaceFragment(FragmentManager fragmentManager, int i, Fragment fragment) {
        Intrinsics.f(fragmentManager, "<this>");
        Intrinsics.f(fragment, "fragment");
        // Both helpers add the transaction to the back stack under a null name, so back undoes it.
        fragmentManager.q().b(i, fragment).u(true).g(null).h();
    }

    public static final void addFragment(FragmentManager fragmentManager, int i, Fragment fragment) {
        Intrinsics.f(fragmentManager, "<this>");
        Intrinsics.f(fragment, "fragment");
        // Same chain as replaceFragment but with p instead of b on the transaction.
        fragmentManager.q().p(i, fragment).u(true).g(null).h();
    }

    public static final void setResultListeners(FragmentManager fragmentManager, LifecycleOwner owner, Object[] requestKeys, FragmentResultListener listener) {
        Intrinsics.f(fragmentManager, "<this>");
        Intrinsics.f(owner, "owner");
        Intrinsics.f(requestKeys, "requestKeys");
        Intrinsics.f(listener, "listener");
        // Each key is registered by its toString form, so two keys with equal strings share one
        // registration and only the later listener stays.
        for (Object key : requestKeys) {
            fragmentManager.D1(key.toString(), owner, (requestKey, result) -> {
                Intrinsics.f(requestKey, "<anonymous parameter 0>");
                Intrinsics.f(result, "result");
                // The original key object is passed on rather than the string request key, so
                // listeners can compare by the key type.
                listener.onResult(key, result);
            });
        }
    }

    public static final void notifyResult(FragmentResultListener fragmentResultListener, Object key, String requestKey, Bundle bundle) {
        Intrinsics.f(fragmentResultListener, "$listener");
        Intrinsics.f(requestKey, "<anonymous parameter 0>");
        Intrinsics.f(bundle, "result");
        // Same forwarding as the lambda in setResultListeners: the string request key is dropped
        // and the captured key is passed.
        fragmentResultListener.onResult(key, bundle);
    }

    public static final void showDialogIfAbsent(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        Intrinsics.f(fragmentManager, "<this>");
        Intrinsics.f(dialogFragment, "dialogFragment");
        // A dialog already present under this tag is left alone, so repeated calls show at most
        // one; a null tag is looked up as given.
        if (fragmentManager.k0(tag) == null) {
            dialogFragment.H(fragmentManager, tag);
        }
    }
}
