/*
 * Stand-in for com.google.ar.sceneform.NodeParent (com.google.ar.sceneform:core): no registry
 * reachable from this build serves Sceneform. Something that holds child nodes: a Scene or a Node.
 */
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    private final List<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public final void addChild(Node child) {
        child.setParent(this);
    }

    public final void removeChild(Node child) {
        if (children.contains(child)) {
            child.setParent(null);
        }
    }

    final void attach(Node child) {
        children.add(child);
    }

    final void detach(Node child) {
        children.remove(child);
    }
}
