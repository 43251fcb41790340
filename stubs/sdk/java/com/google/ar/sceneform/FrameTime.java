/*
 * Stand-in for com.google.ar.sceneform.FrameTime (com.google.ar.sceneform:core): no registry
 * reachable from this build serves Sceneform. The time since the previous frame.
 */
package com.google.ar.sceneform;

public class FrameTime {
    private final float deltaSeconds;

    public FrameTime(float deltaSeconds) {
        this.deltaSeconds = deltaSeconds;
    }

    public float getDeltaSeconds() {
        return deltaSeconds;
    }
}
