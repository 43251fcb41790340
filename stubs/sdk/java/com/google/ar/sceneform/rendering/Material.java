/*
 * Stand-in for com.google.ar.sceneform.rendering.Material (com.google.ar.sceneform:core): no
 * registry reachable from this build serves Sceneform. A renderer material; none is ever made here
 * (see MaterialFactory).
 */
package com.google.ar.sceneform.rendering;

public class Material {
    private Material() {
    }
}
