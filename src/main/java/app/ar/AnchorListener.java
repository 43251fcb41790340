/*
 * Callbacks reporting a running done count, then completion with a total.
 */
package app.ar;

public interface AnchorListener {
    void onProgress(int done);

    void onComplete(int total);
}
