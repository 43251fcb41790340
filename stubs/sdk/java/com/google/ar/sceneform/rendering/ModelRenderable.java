/*
 * Stand-in for com.google.ar.sceneform.rendering.ModelRenderable (com.google.ar.sceneform:core): no
 * registry reachable from this build serves Sceneform. A 3D model; without the renderer its builder
 * ends every load with a failure.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;

import com.google.ar.sceneform.assets.RenderableSource;

import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    private ModelRenderable() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Object source;

        public Builder setSource(Context context, RenderableSource source) {
            this.source = source;
            return this;
        }

        public Builder setSource(Context context, int resourceId) {
            this.source = resourceId;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            // Ignores the stored source; Sceneform's build loads the model from it.
            return unavailable();
        }
    }
}
