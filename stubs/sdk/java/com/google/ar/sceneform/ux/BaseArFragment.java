/*
 * Stand-in for com.google.ar.sceneform.ux.BaseArFragment (com.google.ar.sceneform.ux:sceneform-ux):
 * no registry reachable from this build serves Sceneform. A fragment holding an ArSceneView, a
 * TransformationSystem and the plane discovery hint. On resume it asks the real ARCore for a
 * Session; where none can be made (no ARCore on the device, or the JVM, where ARCore's native
 * library does not load) the view stays without a session and without frames.
 */
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Scene;

public abstract class BaseArFragment extends Fragment
        implements Scene.OnPeekTouchListener, Scene.OnUpdateListener {
    private static final String TAG = "BaseArFragment";

    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;
    private TransformationSystem transformationSystem;

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    protected abstract Config getSessionConfiguration(Session session);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        arSceneView = new ArSceneView(inflater.getContext());
        layout.addView(arSceneView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The hint view is null, so hide() changes nothing; Sceneform's fragment inflates a hint
        // view for it to hide.
        planeDiscoveryController = new PlaneDiscoveryController(null);
        // No footprint model is loaded for this visualizer; Sceneform's fragment loads one from
        // its own raw resources.
        transformationSystem = new TransformationSystem(getResources().getDisplayMetrics(),
                new FootprintSelectionVisualizer());
        arSceneView.getScene().addOnPeekTouchListener(this);
        arSceneView.getScene().addOnUpdateListener(this);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnWindowFocusChangeListener(this::onWindowFocusChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView.getSession() == null) {
            try {
                // Neither camera permission nor an ARCore install is requested first, as
                // Sceneform's fragment does.
                Session session = new Session(requireActivity());
                session.configure(getSessionConfiguration(session));
                arSceneView.setupSession(session);
            } catch (Exception | LinkageError e) {
                Log.e(TAG, "No ARCore session", e);
            }
        }
        try {
            arSceneView.resume();
        } catch (Exception e) {
            Log.e(TAG, "The AR view could not resume", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    @Override
    public void onPeekTouch(HitTestResult hitTestResult, MotionEvent motionEvent) {
        transformationSystem.onTouch(hitTestResult, motionEvent);
    }

    /** Hides the plane discovery hint once ARCore tracks a plane. */
    @Override
    public void onUpdate(FrameTime frameTime) {
        Frame frame = arSceneView.getArFrame();
        if (frame == null) {
            return;
        }
        for (Plane plane : frame.getUpdatedTrackables(Plane.class)) {
            if (plane.getTrackingState() == TrackingState.TRACKING) {
                planeDiscoveryController.hide();
                return;
            }
        }
    }

    /**
     * Empty here; Sceneform's fragment makes the window full screen when it gains focus.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
