/*
 * The AR screen drives the scene through these calls: loading models, removing them by hash and
 * taking screenshots. Results come back through the two listeners it is given.
 */
package cq;

import android.content.res.Resources;

/**
 * The AR scene as its screen drives it; ArController implements it.
 */
public interface ArControl {
    /** Loads the glTF model at the path and places it at the pointer. */
    void loadModel(String modelPath);

    /** Removes the placed model whose AnchorNode has this hash. */
    void removeAnchor(int hash);

    /** Takes a screenshot of the scene with the watermark drawable in its corner. */
    void setWatermark(Resources resources, int resourceId);

    /**
     * Receives plane detection and screenshot outcomes.
     */
    void setCaptureListener(CaptureListener captureListener);

    /**
     * Receives the hashes that removeAnchor later accepts.
     */
    void setAnchorListener(AnchorListener anchorListener);
}
