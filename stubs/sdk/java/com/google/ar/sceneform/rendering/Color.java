/*
 * Stand-in for com.google.ar.sceneform.rendering.Color (com.google.ar.sceneform:core): no registry
 * reachable from this build serves Sceneform. An RGBA colour with components from 0 to 1.
 */
package com.google.ar.sceneform.rendering;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(int argb) {
        a = ((argb >>> 24) & 0xff) / 255f;
        r = ((argb >> 16) & 0xff) / 255f;
        g = ((argb >> 8) & 0xff) / 255f;
        b = (argb & 0xff) / 255f;
    }
}
