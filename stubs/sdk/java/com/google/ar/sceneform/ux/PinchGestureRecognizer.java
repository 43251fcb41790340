/*
 * Stand-in for com.google.ar.sceneform.ux.PinchGestureRecognizer
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform.
 */
package com.google.ar.sceneform.ux;

public class PinchGestureRecognizer extends BaseGestureRecognizer<PinchGesture> {
}
