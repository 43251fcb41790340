/*
 * Stand-in for com.google.ar.sceneform.Node (com.google.ar.sceneform:core): no registry reachable
 * from this build serves Sceneform. A node of the scene tree with its transform, renderable and
 * light; nothing is drawn.
 */
package com.google.ar.sceneform;

import com.google.ar.sceneform.collision.CollisionShape;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Light;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    private NodeParent parent;
    private boolean enabled = true;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private Vector3 localScale = new Vector3(1f, 1f, 1f);
    private Renderable renderable;
    private Light light;

    public final void setParent(NodeParent newParent) {
        if (parent != null) {
            parent.detach(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.attach(this);
        }
    }

    /** The parent node; null when the node hangs directly under the scene or under nothing. */
    public final Node getParent() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** Enabled, and in a scene through enabled ancestors. */
    public final boolean isActive() {
        if (!enabled) {
            return false;
        }
        return parent instanceof Scene || (parent instanceof Node && ((Node) parent).isActive());
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public CollisionShape getCollisionShape() {
        return renderable != null ? renderable.getCollisionShape() : null;
    }

    public void setLight(Light light) {
        this.light = light;
    }

    public Vector3 getLocalPosition() {
        return copy(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = copy(position);
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation.x, localRotation.y, localRotation.z, localRotation.w);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = new Quaternion(rotation.x, rotation.y, rotation.z, rotation.w);
    }

    public void setLocalScale(Vector3 scale) {
        localScale = copy(scale);
    }

    public Vector3 getWorldScale() {
        Node p = getParent();
        if (p == null) {
            return copy(localScale);
        }
        Vector3 s = p.getWorldScale();
        return new Vector3(s.x * localScale.x, s.y * localScale.y, s.z * localScale.z);
    }

    public void setWorldScale(Vector3 scale) {
        Node p = getParent();
        Vector3 s = p == null ? new Vector3(1f, 1f, 1f) : p.getWorldScale();
        localScale = new Vector3(scale.x / s.x, scale.y / s.y, scale.z / s.z);
    }

    public Quaternion getWorldRotation() {
        Node p = getParent();
        return p == null ? getLocalRotation() : Quaternion.multiply(p.getWorldRotation(), localRotation);
    }

    public Vector3 getWorldPosition() {
        Node p = getParent();
        if (p == null) {
            return copy(localPosition);
        }
        Vector3 s = p.getWorldScale();
        Vector3 r = rotate(p.getWorldRotation(),
                new Vector3(localPosition.x * s.x, localPosition.y * s.y, localPosition.z * s.z));
        Vector3 o = p.getWorldPosition();
        return new Vector3(o.x + r.x, o.y + r.y, o.z + r.z);
    }

    public void setWorldPosition(Vector3 position) {
        Node p = getParent();
        if (p == null) {
            localPosition = copy(position);
            return;
        }
        Vector3 o = p.getWorldPosition();
        Quaternion q = p.getWorldRotation();
        Vector3 r = rotate(new Quaternion(-q.x, -q.y, -q.z, q.w),
                new Vector3(position.x - o.x, position.y - o.y, position.z - o.z));
        Vector3 s = p.getWorldScale();
        localPosition = new Vector3(r.x / s.x, r.y / s.y, r.z / s.z);
    }

    private static Vector3 copy(Vector3 v) {
        return new Vector3(v.x, v.y, v.z);
    }

    /** Rotates v by the unit quaternion q (q * v * q^-1). */
    private static Vector3 rotate(Quaternion q, Vector3 v) {
        Quaternion p = Quaternion.multiply(Quaternion.multiply(q, new Quaternion(v.x, v.y, v.z, 0f)),
                new Quaternion(-q.x, -q.y, -q.z, q.w));
        return new Vector3(p.x, p.y, p.z);
    }
}
