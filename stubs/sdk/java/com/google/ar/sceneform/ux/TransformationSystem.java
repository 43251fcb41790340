/*
 * Stand-in for com.google.ar.sceneform.ux.TransformationSystem
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Owns the gesture recognizers and the selected node.
 */
package com.google.ar.sceneform.ux;

import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;

public class TransformationSystem {
    private final DragGestureRecognizer dragRecognizer = new DragGestureRecognizer();
    private final PinchGestureRecognizer pinchRecognizer = new PinchGestureRecognizer();
    private final TwistGestureRecognizer twistRecognizer = new TwistGestureRecognizer();
    private SelectionVisualizer selectionVisualizer;
    private BaseTransformableNode selectedNode;

    public TransformationSystem(DisplayMetrics displayMetrics, SelectionVisualizer selectionVisualizer) {
        // The display metrics are ignored; Sceneform's recognizers use them to measure gestures.
        this.selectionVisualizer = selectionVisualizer;
    }

    public DragGestureRecognizer getDragRecognizer() {
        return dragRecognizer;
    }

    public PinchGestureRecognizer getPinchRecognizer() {
        return pinchRecognizer;
    }

    public TwistGestureRecognizer getTwistRecognizer() {
        return twistRecognizer;
    }

    public SelectionVisualizer getSelectionVisualizer() {
        return selectionVisualizer;
    }

    public void setSelectionVisualizer(SelectionVisualizer selectionVisualizer) {
        if (selectedNode != null) {
            this.selectionVisualizer.removeSelectionVisual(selectedNode);
        }
        this.selectionVisualizer = selectionVisualizer;
        if (selectedNode != null) {
            selectionVisualizer.applySelectionVisual(selectedNode);
        }
    }

    public BaseTransformableNode getSelectedNode() {
        return selectedNode;
    }

    public boolean selectNode(BaseTransformableNode node) {
        // Always true here; Sceneform's returns false and keeps the selection while the selected
        // node is being transformed.
        if (selectedNode == node) {
            return true;
        }
        if (selectedNode != null) {
            selectionVisualizer.removeSelectionVisual(selectedNode);
        }
        selectedNode = node;
        if (node != null) {
            selectionVisualizer.applySelectionVisual(node);
        }
        return true;
    }

    /**
     * A tap on a transformable node (or a child of one) selects it. Without the renderer's hit
     * test a touch hits no node here.
     */
    public void onTouch(HitTestResult hitTestResult, MotionEvent motionEvent) {
        // Sceneform's also passes every touch to the drag, pinch and twist recognizers.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
            return;
        }
        for (Node node = hitTestResult.getNode(); node != null; node = node.getParent()) {
            if (node instanceof BaseTransformableNode) {
                ((BaseTransformableNode) node).onTap(hitTestResult, motionEvent);
                return;
            }
        }
    }
}
