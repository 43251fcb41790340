/*
 * Stand-in for com.google.ar.sceneform.ux.DragGesture (com.google.ar.sceneform.ux:sceneform-ux): no
 * registry reachable from this build serves Sceneform. A one-finger drag and how far it moved since
 * the last update.
 */
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.math.Vector3;

public class DragGesture extends BaseGesture<DragGesture> {
    private final Vector3 delta;

    public DragGesture(Vector3 delta) {
        this.delta = delta;
    }

    public Vector3 getDelta() {
        return new Vector3(delta.x, delta.y, delta.z);
    }
}
