/*
 * Stand-in for com.google.ar.sceneform.collision.Box (com.google.ar.sceneform:core): no registry
 * reachable from this build serves Sceneform. An axis-aligned box of a given size.
 */
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class Box extends CollisionShape {
    private final Vector3 size;

    public Box(Vector3 size) {
        this.size = size;
    }

    public Vector3 getSize() {
        return new Vector3(size.x, size.y, size.z);
    }
}
