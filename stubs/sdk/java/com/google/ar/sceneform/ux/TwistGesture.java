/*
 * Stand-in for com.google.ar.sceneform.ux.TwistGesture (com.google.ar.sceneform.ux:sceneform-ux):
 * no registry reachable from this build serves Sceneform. A two-finger twist.
 */
package com.google.ar.sceneform.ux;

public class TwistGesture extends BaseGesture<TwistGesture> {
}
