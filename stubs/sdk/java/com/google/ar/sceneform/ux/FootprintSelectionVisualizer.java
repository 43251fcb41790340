/*
 * Stand-in for com.google.ar.sceneform.ux.FootprintSelectionVisualizer
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Puts a footprint node under the selected node.
 */
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.ModelRenderable;

public class FootprintSelectionVisualizer implements SelectionVisualizer {
    private final Node footprintNode = new Node();
    private ModelRenderable footprintRenderable;

    public ModelRenderable getFootprintRenderable() {
        return footprintRenderable;
    }

    /**
     * This stub keeps and shows the given renderable itself, while Sceneform's visualizer stores a
     * copy of it with the collision shape cleared.
     */
    public void setFootprintRenderable(ModelRenderable renderable) {
        footprintRenderable = renderable;
        footprintNode.setRenderable(renderable);
    }

    @Override
    public void applySelectionVisual(BaseTransformableNode node) {
        footprintNode.setParent(node);
    }

    @Override
    public void removeSelectionVisual(BaseTransformableNode node) {
        if (footprintNode.getParent() == node) {
            footprintNode.setParent(null);
        }
    }
}
