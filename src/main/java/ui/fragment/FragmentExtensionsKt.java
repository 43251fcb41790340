package ui.fragment;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import gf.Intrinsics;
import jf.d_2;

import ru.eltalin.obbevex.presentation.base.fragment.OnViewDestroyClearedReadWriteProperty;
import ru.eltalin.obbevex.presentation.base.lifecycle.OnDestroyClearedReadWriteProperty;

public abstract class FragmentExtensionsKt {
    public static final g.a_2 findRouter(Fragment fragment) {
        // Returns null when the host activity is not a b_2, so callers must handle a missing
        // router.
        Intrinsics.f(fragment, "<this>");
        FragmentActivity activity = fragment.requireActivity();
        b_2 hostActivity = activity instanceof b_2 ? (b_2)activity : null;

        return hostActivity != null ? hostActivity.Z() : null;
    }

    public static final void setTransitions(Fragment fragment) {
        Intrinsics.f(fragment, "<this>");
        // Enter and exit use true while reenter and return use false, so forward and back
        // navigation get the two opposite settings of the same transition.
        fragment.setEnterTransition(new ga.b_2(0, true));
        fragment.setExitTransition(new ga.b_2(0, true));
        fragment.setReenterTransition(new ga.b_2(0, false));
        fragment.setReturnTransition(new ga.b_2(0, false));
    }

    public static final d_2 clearOnDestroy(DialogFragment dialogFragment) {
        Intrinsics.f(dialogFragment, "<this>");
        // The returned property is tied to the dialog's own lifecycle rather than its view's.
        return new OnDestroyClearedReadWriteProperty(dialogFragment);
    }

    public static final d_2 clearOnViewDestroy(Fragment fragment) {
        Intrinsics.f(fragment, "<this>");
        // The returned property is tied to the fragment's view lifecycle, not the fragment's own.
        return new OnViewDestroyClearedReadWriteProperty(fragment);
    }
}
