/*
 * Binds the splash layout, which holds a single Lottie animation view. inflate builds
 * R.layout.activity_splash and passes the root to bind. bind looks the view up by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import su.ias.obbevex.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView lavSplashContainer;

    public ActivitySplashBinding(ConstraintLayout rootView,
                                 LottieAnimationView lavSplashContainer) {
        this.rootView = rootView;
        this.lavSplashContainer = lavSplashContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the new root. When attaching is asked for, it
        // happens by hand below and needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_splash, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        final int viewId = R.id.lav_splash_container;

        final LottieAnimationView lavSplashContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (lavSplashContainer == null) {
            // This resolves the numeric id to its resource name for the message and runs only on
            // the failure path.
            final String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new ActivitySplashBinding((ConstraintLayout) rootView, lavSplashContainer);
    }
}
