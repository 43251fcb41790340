/*
 * Stand-in for com.google.ar.sceneform.AnchorNode (com.google.ar.sceneform:core): no registry
 * reachable from this build serves Sceneform. A node fixed to an ARCore anchor.
 */
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;

public class AnchorNode extends Node {
    private final Anchor anchor;

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
    }
}
