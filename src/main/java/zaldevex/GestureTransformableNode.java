/*
 * Sceneform TransformableNode whose built-in translation and rotation controllers are replaced by
 * a DragRotationController and a PinchScaleController. Each of the two is built on the
 * transformation system's shared drag or pinch recognizer. The built-in scale controller is
 * disabled but stays attached to the node.
 */
package zaldevex;

import com.google.ar.sceneform.ux.DragGestureRecognizer;
import com.google.ar.sceneform.ux.PinchGestureRecognizer;
import com.google.ar.sceneform.ux.TransformableNode;
import com.google.ar.sceneform.ux.TransformationSystem;

import gesture.DragRotationController;
import app.ar.PinchScaleController;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTransformableNode extends TransformableNode {

    public final DragRotationController dragGesture;

    public final PinchScaleController pinchGesture;

    public GestureTransformableNode(TransformationSystem transformationSystem) {
        super(transformationSystem);
        Intrinsics.checkNotNullParameter(transformationSystem, "transformationSystem");
        DragGestureRecognizer dragRecognizer = transformationSystem.getDragRecognizer();
        Intrinsics.checkNotNullExpressionValue(dragRecognizer, "transformationSystem.dragRecognizer");
        // Built after super() so this node already exists and can be passed in; both fields are
        // final and live as long as the node does.
        this.dragGesture = new DragRotationController(this, dragRecognizer);
        PinchGestureRecognizer pinchRecognizer = transformationSystem.getPinchRecognizer();
        Intrinsics.checkNotNullExpressionValue(pinchRecognizer, "transformationSystem.pinchRecognizer");
        this.pinchGesture = new PinchScaleController(this, pinchRecognizer);

        // Replace the default translation and rotation handling with the custom controllers.
        getTranslationController().setEnabled(false);
        getRotationController().setEnabled(false);
        // Scale is only disabled, not removed, so it stays in the node's controller list but
        // inactive.
        getScaleController().setEnabled(false);

        removeTransformationController(getTranslationController());
        removeTransformationController(getRotationController());

        // Added after the removals, so the two custom controllers take the place of translation
        // and rotation in the node's controller set.
        addTransformationController(dragGesture);
        addTransformationController(pinchGesture);
    }
}
