/*
 * Stand-in for com.google.ar.sceneform.ux.PlaneDiscoveryController
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Hides the "move your phone" hint view.
 */
package com.google.ar.sceneform.ux;

import android.view.View;

public class PlaneDiscoveryController {
    private final View instructionsView;

    public PlaneDiscoveryController(View instructionsView) {
        this.instructionsView = instructionsView;
    }

    public void hide() {
        if (instructionsView != null) {
            instructionsView.setVisibility(View.GONE);
        }
    }
}
