/*
 * Gives typed access to the single WebView in the fragment_service_info layout under a
 * ConstraintLayout root. inflate builds the tree and bind finds the WebView, throwing if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ServiceInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * This only holds the reference; nothing here configures or loads the WebView.
     */
    @NonNull
    public final WebView wvServiceInfo;

    public ServiceInfoBinding(@NonNull ConstraintLayout root, @NonNull WebView wvServiceInfo) {
        this.root = root;
        this.wvServiceInfo = wvServiceInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params.
        View root = inflater.inflate(R.layout.fragment_service_info, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceInfoBinding bind(@NonNull View rootView) {
        // Looks up each child view in order; the first missing one is reported by resource name.
        int id;
        // This is a single lookup, so any break reports wv_service_info.
        missingId: {
            id = R.id.wv_service_info;
            WebView wvServiceInfo = ViewBindings.findChildViewById(rootView, id);
            if (wvServiceInfo == null) {
                break missingId;
            }

            return new ServiceInfoBinding((ConstraintLayout) rootView, wvServiceInfo);
        }
        // This is reached only when the WebView is not found below rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
