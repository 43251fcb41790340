/*
 * Stand-in for com.google.ar.sceneform.ux.BaseGestureRecognizer
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. Gestures start on a touched node; with no renderer nothing is hit, so no gesture is
 * recognized here.
 */
package com.google.ar.sceneform.ux;

public abstract class BaseGestureRecognizer<T extends BaseGesture<T>> {
}
