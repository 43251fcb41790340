/*
 * Stand-in for com.google.ar.sceneform.HitTestResult (com.google.ar.sceneform:core): no registry
 * reachable from this build serves Sceneform. The node a touch hit, or null when it hit none.
 */
package com.google.ar.sceneform;

public class HitTestResult {
    private final Node node;

    public HitTestResult(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
