package app.ar;

import android.util.Log;

import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.ux.BaseTransformableNode;
import com.google.ar.sceneform.ux.PinchGesture;
import com.google.ar.sceneform.ux.PinchGestureRecognizer;
import com.google.ar.sceneform.ux.ScaleController;

public class PinchScaleController extends ScaleController {

    /**
     * Constructs a ScaleController that's attached to the given transformableNode. The scale
     * controller listens to transformation events from the gestureRecognizer.
     *
     * @param transformableNode BaseTransformableNode will be scaled when this controller is
     *                          active.
     * @param gestureRecognizer The source of gesture events that this controller listens to.
     */
    public PinchScaleController(BaseTransformableNode transformableNode, PinchGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }


    /**
     * Base ScaleController logic is not called, so pinching never changes the node's scale. Only a
     * log line is written per frame.
     */
    @Override
    public void onUpdated(Node node, FrameTime frameTime) {
        Log.i("q","retur null on scale 1");

    }

    @Override
    public void onContinueTransformation(PinchGesture gesturet) {
        Log.i("q","retur null on scale 2");

    }
}
