/*
 * Stand-in for com.google.ar.sceneform.rendering.Renderable (com.google.ar.sceneform:core): no
 * registry reachable from this build serves Sceneform. What a node shows; it keeps its settings.
 * Sceneform's renderer (Filament) is not here, so no renderable is ever built: every load ends with
 * the failure unavailable() gives.
 */
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.CollisionShape;

import java.util.concurrent.CompletableFuture;

public abstract class Renderable {
    private CollisionShape collisionShape;
    private Material material;
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    Renderable() {
    }

    Renderable(Renderable other) {
        collisionShape = other.collisionShape;
        material = other.material;
        shadowCaster = other.shadowCaster;
        shadowReceiver = other.shadowReceiver;
    }

    public CollisionShape getCollisionShape() {
        // Always null, as nothing here sets a shape; Sceneform gives one derived from the loaded
        // model's bounds.
        return collisionShape;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }

    static <T> CompletableFuture<T> unavailable() {
        CompletableFuture<T> future = new CompletableFuture<>();
        future.completeExceptionally(
                new IllegalStateException("Sceneform rendering is not available on this device"));
        return future;
    }
}
