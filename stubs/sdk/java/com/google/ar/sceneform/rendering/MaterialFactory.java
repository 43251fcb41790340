/*
 * Stand-in for com.google.ar.sceneform.rendering.MaterialFactory (com.google.ar.sceneform:core): no
 * registry reachable from this build serves Sceneform. Materials need the renderer, which is not
 * here: every request ends with a failure.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {
    private MaterialFactory() {
    }

    public static CompletableFuture<Material> makeTransparentWithColor(Context context, Color color) {
        // Ignores its arguments, from which Sceneform builds a material.
        return Renderable.unavailable();
    }
}
