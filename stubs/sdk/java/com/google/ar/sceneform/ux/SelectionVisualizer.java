/*
 * Stand-in for com.google.ar.sceneform.ux.SelectionVisualizer
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Shows which node is selected.
 */
package com.google.ar.sceneform.ux;

public interface SelectionVisualizer {
    void applySelectionVisual(BaseTransformableNode node);

    void removeSelectionVisual(BaseTransformableNode node);
}
