/*
 * Stand-in for com.google.ar.sceneform.ux.RotationController
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Takes twist gestures while enabled and its node is selected; none come here.
 */
package com.google.ar.sceneform.ux;

public class RotationController extends BaseTransformationController<TwistGesture> {

    public RotationController(BaseTransformableNode transformableNode, TwistGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }

    @Override
    public boolean canStartTransformation(TwistGesture gesture) {
        return isEnabled() && getTransformableNode().isSelected();
    }

    /**
     * Empty here; Sceneform's turns the node about its up axis by the twist.
     */
    @Override
    public void onContinueTransformation(TwistGesture gesture) {
    }

    @Override
    public void onEndTransformation(TwistGesture gesture) {
    }
}
