/*
 * Stand-in for com.google.ar.sceneform.ux.TwistGestureRecognizer
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform.
 */
package com.google.ar.sceneform.ux;

public class TwistGestureRecognizer extends BaseGestureRecognizer<TwistGesture> {
}
