/*
 * Extends the Sceneform ArFragment to tune the ARCore session, forward touches to a listener and
 * reset window flags when focus returns. Touch forwarding depends on two pieces of state set from
 * outside, the enabled flag and the listener, and both must be set before touches arrive.
 */
package ru.obbevex.ar.sceneform;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.ux.ArFragment;

import cq.AnchorListener;

public class CustomARFragment extends ArFragment {
    public TouchListener mTouchListener;
    /**
     * Starts false, so no touch is handled until setTouchEnabled(true) is called. It must not be
     * set to null, because onPeekTouch unboxes it.
     */
    public Boolean mTouchEnabled = false;

    public interface TouchListener {
        void handleTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setTouchEnabled(Boolean enabled) {
        mTouchEnabled = enabled;
    }

    @Override
    public Config getSessionConfiguration(Session session) {
        // Starts from the base configuration and overrides three settings. Light estimation is
        // off. LATEST_CAMERA_IMAGE makes each session update return without waiting for a new
        // camera frame. Only horizontal planes are detected.
        Config config = super.getSessionConfiguration(session);
        config.setLightEstimationMode(Config.LightEstimationMode.DISABLED);
        config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
        config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL);

        return config;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AnchorListener) {

        }
    }

    @Override
    public void onPeekTouch(HitTestResult hitTestResult, MotionEvent motionEvent) {
        // When enabled, the base handling runs first, then the listener. A listener must be set
        // before enabling, or this call throws a NullPointerException.
        if(mTouchEnabled){
            super.onPeekTouch(hitTestResult, motionEvent);
            mTouchListener.handleTouch(hitTestResult, motionEvent);
        }
    }
    @Override
    public void onUpdate(FrameTime frameTime) {
        super.onUpdate(frameTime);
        // The frame is null until the AR scene has produced one, so the plane scan is skipped
        // then.
        Frame frame = this.getArSceneView().getArFrame();
        if (frame == null)
            return;
        for (Plane plane : frame.getUpdatedTrackables(Plane.class)) {
            TrackingState trackingState = plane.getTrackingState();
            if (trackingState == TrackingState.TRACKING) {
                //Do Nothing
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // getActivity() is null while the fragment is detached. The flags are changed only when
        // focus is gained, which undoes fullscreen mode and keeps the navigation bar translucent.
        Activity activity = getActivity();
        if (hasFocus && activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
