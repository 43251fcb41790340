/*
 * Stand-in for com.google.ar.sceneform.collision.CollisionShape (com.google.ar.sceneform:core): no
 * registry reachable from this build serves Sceneform. The shape a node is hit-tested against.
 */
package com.google.ar.sceneform.collision;

public abstract class CollisionShape {
}
