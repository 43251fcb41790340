/*
 * Stand-in for com.google.ar.sceneform.ux.PinchGesture (com.google.ar.sceneform.ux:sceneform-ux):
 * no registry reachable from this build serves Sceneform. A two-finger pinch.
 */
package com.google.ar.sceneform.ux;

public class PinchGesture extends BaseGesture<PinchGesture> {
}
