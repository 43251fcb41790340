/*
 * Draws a selection highlight on a selected transformable node using one shared node that carries
 * a copy of a view renderable. The constructor prepares that node once. applySelectionVisual sizes
 * the node from the selected node's first child and attaches it there, and removeSelectionVisual
 * detaches it again.
 */
package app.ar;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.BaseTransformableNode;

public class SelectionVisualizer implements com.google.ar.sceneform.ux.SelectionVisualizer {
    public final Node highlightNode = new Node();
    /**
     * Base scale that the size factor multiplies; while its x is zero, applySelectionVisual
     * replaces it with 0.01 on every axis.
     */
    public Vector3 highlightScale = new Vector3();

    /**
     * Creates a highlight around the selected node, rendered with a copy of the given view
     * renderable.
     *
     * @param renderable the renderable for the highlight visual.
     */
    public SelectionVisualizer(ViewRenderable renderable) {
        setupRenderable(renderable);
    }

    public Node getHighlightNode() {
        return highlightNode;
    }

    @Override
    public void applySelectionVisual(BaseTransformableNode node) {
        // Only the first child is measured; a node with no children, no renderable or no collision
        // shape gets no highlight.
        if (node.getChildren().isEmpty()) {
            return;
        }
        Node nodeChild = node.getChildren().get(0);

        Renderable renderable = nodeChild.getRenderable();
        if (renderable == null) {
            return;
        }

        Box box = (Box) renderable.getCollisionShape();
        if (box == null) {
            return;
        }

        // Get the diameter in world space.
        Vector3 boxSize = box.getSize();
        // Takes the larger of the x and z extents: a box 2 wide and 1 deep gives 2, a factor of
        // 1.4 and, with the default base, a scale of 0.014.
        float diameter = boxSize.x > boxSize.z ? boxSize.x : boxSize.z;

        if (highlightScale.x == 0) {
            highlightScale = new Vector3(0.01f, 0.01f, 0.01f);
        }
        Vector3 scale = highlightScale;
        float factor = diameter * 0.7f;
        scale = new Vector3(scale.x * factor, scale.y * factor, scale.z * factor);
        highlightNode.setLocalScale(scale);
        // The single highlight node moves to whichever node was selected last.
        highlightNode.setParent(node);
    }

    public void setupRenderable(ViewRenderable renderable) {

        // The copy is centered vertically and turned 90 degrees about the x axis before it is
        // attached to the highlight node.
        final ViewRenderable renderables = renderable.makeCopy();
        renderables.setVerticalAlignment(ViewRenderable.VerticalAlignment.CENTER);

        Quaternion rotation = Quaternion.axisAngle(new Vector3(1f, 0, 0), 90f);
        highlightNode.setRenderable(renderables);
        highlightNode.setLocalRotation(rotation);
    }

    @Override
    public void removeSelectionVisual(BaseTransformableNode node) {
        highlightNode.setParent(null);
    }

}
