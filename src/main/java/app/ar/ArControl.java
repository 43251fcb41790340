/*
 * Callbacks for text messages, integer status, a loaded raw resource, and receiving capture and
 * anchor listeners.
 */
package app.ar;

import android.content.res.Resources;

@SuppressWarnings("unused")
public interface ArControl {
    void onMessage(String message);

    void onStatus(int status);

    void onRawLoaded(Resources res, int id);

    void onFileLoadCallback(CaptureListener listener);

    void onProgressCallback(AnchorListener listener);
}
