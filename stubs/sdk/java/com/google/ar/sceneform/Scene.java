/*
 * Stand-in for com.google.ar.sceneform.Scene (com.google.ar.sceneform:core): no registry reachable
 * from this build serves Sceneform. The root of a SceneView's node tree, with its sun light and its
 * frame and touch listeners.
 */
package com.google.ar.sceneform;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends NodeParent {

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    public interface OnPeekTouchListener {
        void onPeekTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private final SceneView view;
    private final Node sunlight = new Node();
    private final List<OnUpdateListener> updateListeners = new ArrayList<>();
    private final List<OnPeekTouchListener> peekTouchListeners = new ArrayList<>();

    public Scene(SceneView view) {
        this.view = view;
        sunlight.setParent(this);
    }

    public Node getSunlight() {
        return sunlight;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        if (!updateListeners.contains(listener)) {
            updateListeners.add(listener);
        }
    }

    public void removeOnUpdateListener(OnUpdateListener listener) {
        updateListeners.remove(listener);
    }

    public void addOnPeekTouchListener(OnPeekTouchListener listener) {
        if (!peekTouchListeners.contains(listener)) {
            peekTouchListeners.add(listener);
        }
    }

    /**
     * Hands a touch of the view to the peek listeners. With no renderer there is no hit test, so
     * the result holds no node.
     */
    void dispatchTouch(MotionEvent motionEvent) {
        HitTestResult result = new HitTestResult(null);
        for (OnPeekTouchListener listener : new ArrayList<>(peekTouchListeners)) {
            listener.onPeekTouch(result, motionEvent);
        }
    }
}
