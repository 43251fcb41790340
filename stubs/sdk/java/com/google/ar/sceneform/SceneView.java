/*
 * Stand-in for com.google.ar.sceneform.SceneView (com.google.ar.sceneform:core): no registry
 * reachable from this build serves Sceneform. The surface a Scene is shown on; the renderer is not
 * here, so it draws nothing and no frames come, but touches reach the scene.
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.ar.core.exceptions.CameraNotAvailableException;

public class SceneView extends SurfaceView {
    private final Scene scene = new Scene(this);

    public SceneView(Context context) {
        super(context);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scene getScene() {
        return scene;
    }

    public void resume() throws CameraNotAvailableException {
    }

    public void pause() {
    }

    public void destroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        scene.dispatchTouch(motionEvent);
        return true;
    }
}
