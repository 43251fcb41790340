/*
 * View binding over a single LinearLayout root with no child lookups. bind only checks for null
 * and casts, so any view that is not a LinearLayout throws ClassCastException, and getRoot returns
 * the stored view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included loader (layout/loader) when the screen only shows or hides it: just the
 * root, built from an existing view.
 */
public final class AccountsLoaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public AccountsLoaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountsLoaderBinding bind(@NonNull View rootView) {
        // The check still runs despite the NonNull annotation, because Java callers can pass null
        // anyway.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AccountsLoaderBinding((LinearLayout) rootView);
    }
}
