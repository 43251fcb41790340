/*
 * Reports one outcome: a produced file, an empty result, or an I/O failure.
 */
package app.ar;

import java.io.File;
import java.io.IOException;

public interface CaptureListener {
    void onFile(File file);

    void onEmpty();

    void onIoError(IOException e);
}
