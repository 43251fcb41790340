/*
 * Stand-in for com.google.ar.sceneform.rendering.PlaneRenderer (com.google.ar.sceneform:core): no
 * registry reachable from this build serves Sceneform. Whether detected planes are drawn.
 */
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    private boolean visible = true;

    public void setVisible(boolean visible) {
        // Only stored; Sceneform stops drawing planes.
        this.visible = visible;
    }
}
