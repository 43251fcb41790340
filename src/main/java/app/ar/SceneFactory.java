/*
 * Builds an ArController around the given fragment, returned as cq.ArControl.
 */
package app.ar;

import androidx.fragment.app.Fragment;

import ru.obbevex.ar.sceneform.ArController;

public abstract class SceneFactory {
    public static cq.ArControl create(Fragment fragment) {
        return new ArController(fragment);
    }
}
