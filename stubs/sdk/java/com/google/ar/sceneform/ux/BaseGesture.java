/*
 * Stand-in for com.google.ar.sceneform.ux.BaseGesture (com.google.ar.sceneform.ux:sceneform-ux): no
 * registry reachable from this build serves Sceneform. A touch gesture a recognizer reports.
 */
package com.google.ar.sceneform.ux;

public abstract class BaseGesture<T extends BaseGesture<T>> {
}
