/*
 * View binding for a layout whose root is a FrameLayout holding one SceneView. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds the SceneView and wraps both
 * views, and it fails at once, naming the resource, when the child is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.ar.sceneform.SceneView;

import su.ias.obbevex.R;

/**
 * Binding for R.layout.scene_view: the scene view that FootprintFragment shows its model in.
 */
public final class SceneViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SceneView sceneView;

    public SceneViewBinding(@NonNull FrameLayout rootView, @NonNull SceneView sceneView) {
        this.rootView = rootView;
        this.sceneView = sceneView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and then adds the root itself, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.scene_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneViewBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants for this id.
        int id = R.id.scene_view;
        SceneView sceneView = ViewBindings.findChildViewById(rootView, id);
        if (sceneView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // For example, a scene_view layout without that child fails here with the resource
            // name, instead of failing later on a bare null.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a FrameLayout. Any other root type throws
        // ClassCastException.
        return new SceneViewBinding((FrameLayout) rootView, sceneView);
    }
}
