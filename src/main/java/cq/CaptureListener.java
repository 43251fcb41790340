/*
 * Callbacks for the first plane found and for the outcome of a screenshot, either the saved file
 * or the IOException.
 */
package cq;

import java.io.File;
import java.io.IOException;

/**
 * Told by ArController when a plane is first found under the pointer and how a screenshot ended.
 * The screenshot calls come from the copier thread.
 */
public interface CaptureListener {
    void onPlaneDetected();

    void onScreenshotSaved(File file);

    void onScreenshotFailed(IOException e);
}
