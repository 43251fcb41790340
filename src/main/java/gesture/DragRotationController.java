/*
 * Turns horizontal drags into rotation of a Sceneform node. The base controller feeds drag
 * gestures in, and every drag is allowed to start. Each continuation step turns the node about its
 * own up axis by the horizontal delta times sensitivity. Nothing happens when the drag ends.
 */
package gesture;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.ux.BaseTransformableNode;
import com.google.ar.sceneform.ux.BaseTransformationController;
import com.google.ar.sceneform.ux.DragGesture;
import com.google.ar.sceneform.ux.DragGestureRecognizer;

public final class DragRotationController extends BaseTransformationController<DragGesture> {

    /**
     * Degrees of turn per unit of horizontal drag delta; at 0.5 a 10-unit drag turns the node 5
     * degrees.
     */
    public float sensitivity = 0.5f;

    public DragRotationController(BaseTransformableNode transformableNode,
                                  DragGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }

    @Override
    public boolean canStartTransformation(DragGesture gesture) {
        // Accepts any drag without checking its direction or start point.
        return true;
    }

    @Override
    public void onContinueTransformation(DragGesture gesture) {
        // Horizontal drag rotates the node around the up axis
        Quaternion rotationAmount = new Quaternion(
                Vector3.up(),
                gesture.getDelta().x * sensitivity
        );
        float rotationAmount2 = gesture.getDelta().y;
        Quaternion currentRotation = getTransformableNode().getLocalRotation();
        // Current rotation times the increment applies the turn in the node's local frame, so the
        // axis is the node's own up; swapping the operands would turn it about the parent's up
        // instead.
        Quaternion targetRotation = Quaternion.multiply(currentRotation, rotationAmount);
        getTransformableNode().setLocalRotation(targetRotation);
    }

    @Override
    public void onEndTransformation(DragGesture gesture) {

    }
}
