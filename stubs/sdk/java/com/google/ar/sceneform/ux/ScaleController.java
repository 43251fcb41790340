/*
 * Stand-in for com.google.ar.sceneform.ux.ScaleController
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Takes pinch gestures while enabled and its node is selected; none come here.
 */
package com.google.ar.sceneform.ux;

public class ScaleController extends BaseTransformationController<PinchGesture> {

    public ScaleController(BaseTransformableNode transformableNode, PinchGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }

    @Override
    public boolean canStartTransformation(PinchGesture gesture) {
        return isEnabled() && getTransformableNode().isSelected();
    }

    /**
     * Empty here; Sceneform's scales the node with the pinch, within set limits.
     */
    @Override
    public void onContinueTransformation(PinchGesture gesture) {
    }

    @Override
    public void onEndTransformation(PinchGesture gesture) {
    }
}
