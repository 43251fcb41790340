/*
 * Stand-in for com.google.ar.sceneform.ux.BaseTransformationController
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Turns one kind of gesture into a change of its node; no gesture is recognized here
 * (see BaseGestureRecognizer).
 */
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;

public abstract class BaseTransformationController<T extends BaseGesture<T>> {
    private final BaseTransformableNode transformableNode;
    private final BaseGestureRecognizer<T> gestureRecognizer;
    private boolean enabled = true;

    public BaseTransformationController(BaseTransformableNode transformableNode,
                                        BaseGestureRecognizer<T> gestureRecognizer) {
        this.transformableNode = transformableNode;
        // Only stored; Sceneform's controller listens to this recognizer to learn when gestures
        // start.
        this.gestureRecognizer = gestureRecognizer;
    }

    public BaseTransformableNode getTransformableNode() {
        return transformableNode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onUpdated(Node node, FrameTime frameTime) {
    }

    public abstract boolean canStartTransformation(T gesture);

    public abstract void onContinueTransformation(T gesture);

    public abstract void onEndTransformation(T gesture);
}
