package app.ar;

import android.view.MotionEvent;

import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.ux.RotationController;
import com.google.ar.sceneform.ux.TransformableNode;
import com.google.ar.sceneform.ux.TransformationSystem;
import com.google.ar.sceneform.ux.TranslationController;

public class PointerNode extends TransformableNode {

    /**
     * Controller for translation gestures on this node.
     */
    public final TranslationController translationController;

    /**
     * Controller for rotation gestures on this node.
     */
    public final RotationController rotationController;

    /**
     * Controller for scale gestures on this node.
     */
    public PinchScaleController scaleController;

    /**
     * Constructs a PointerNode that is transformable by the user using the given
     * TransformationSystem.
     */
    public PointerNode(TransformationSystem transformationSystem) {
        // Each controller listens to its own recognizer: drag, pinch and twist.
        super(transformationSystem);
        translationController =
                new TranslationController(this, transformationSystem.getDragRecognizer());
        addTransformationController(translationController);
        // PinchScaleController ignores its gestures, so pinching leaves this node's size
        // unchanged.
        scaleController= new PinchScaleController(this, transformationSystem.getPinchRecognizer());
        addTransformationController(scaleController);


        rotationController =
                new RotationController(this, transformationSystem.getTwistRecognizer());
        addTransformationController(rotationController);
    }

    /**
     * Gets the controller that applies scale gestures.
     */
    @Override
    public PinchScaleController getScaleController() {
        return scaleController;
    }

    /**
     * Gets the controller that applies rotation gestures.
     */
    @Override
    public RotationController getRotationController() {
        return rotationController;
    }

    /**
     * Gets the controller that applies translation gestures.
     */
    @Override
    public TranslationController getTranslationController() {
        return translationController;
    }

    /**
     * Empty override, so a tap runs none of the base tap handling.
     */
    @Override
    public void onTap(HitTestResult hitTestResult, MotionEvent motionEvent) {
    //ничего не делаем
    }
}
