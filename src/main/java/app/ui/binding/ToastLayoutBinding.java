/*
 * Binds the custom toast layout from R.layout.layout_toast: a container, an icon, and message and
 * title texts under a FrameLayout root. bind finds the container, icon, message and title by id in
 * that order. toastRoot is not looked up; it is the root itself, so it and rootView refer to the
 * same FrameLayout. A missing id ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.ias.obbevex.R;

public final class ToastLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ConstraintLayout clToastContainer;

    /**
     * The same object as rootView, set from the cast root in bind.
     */
    public final FrameLayout toastRoot;

    public final ImageView ivToastIcon;

    public final TextView tvToastMessage;

    public final TextView tvToastTitle;

    public ToastLayoutBinding(FrameLayout rootView, ConstraintLayout clToastContainer,
                              FrameLayout toastRoot, ImageView ivToastIcon, TextView tvToastMessage,
                              TextView tvToastTitle) {
        this.rootView = rootView;
        this.clToastContainer = clToastContainer;
        this.toastRoot = toastRoot;
        this.ivToastIcon = ivToastIcon;
        this.tvToastMessage = tvToastMessage;
        this.tvToastTitle = tvToastTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the toast root itself. Attaching is done below and needs a
        // non-null parent.
        final View root = inflater.inflate(R.layout.layout_toast, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        int viewId = R.id.cl_toast_container;

        notFoundViewException:
        {
            final ConstraintLayout clToastContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (clToastContainer == null) break notFoundViewException;

            // This is not a lookup: the root is cast and reused, so it needs no id and cannot fail
            // the null checks. The cast requires a FrameLayout root.
            final FrameLayout toastRoot = (FrameLayout) rootView;

            viewId = R.id.iv_toast_icon;

            // If the icon is missing, viewId is iv_toast_icon at the break and the message names
            // it.
            final ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (ivToastIcon == null) break notFoundViewException;

            viewId = R.id.tv_toast_message;

            final TextView tvToastMessage = ViewBindings.findChildViewById(rootView, viewId);
            if (tvToastMessage == null) break notFoundViewException;

            viewId = R.id.tv_toast_title;

            final TextView tvToastTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvToastTitle == null) break notFoundViewException;

            return new ToastLayoutBinding((FrameLayout) rootView, clToastContainer, toastRoot,
                    ivToastIcon, tvToastMessage, tvToastTitle);
        }

        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }
}
