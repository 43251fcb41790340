/*
 * Stand-in for com.google.ar.sceneform.ux.TranslationController
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Takes drag gestures while enabled and its node is selected; none come here.
 */
package com.google.ar.sceneform.ux;

public class TranslationController extends BaseTransformationController<DragGesture> {

    public TranslationController(BaseTransformableNode transformableNode, DragGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }

    @Override
    public boolean canStartTransformation(DragGesture gesture) {
        return isEnabled() && getTransformableNode().isSelected();
    }

    /**
     * Empty here; Sceneform's moves the node to the plane point under the drag.
     */
    @Override
    public void onContinueTransformation(DragGesture gesture) {
    }

    @Override
    public void onEndTransformation(DragGesture gesture) {
    }
}
