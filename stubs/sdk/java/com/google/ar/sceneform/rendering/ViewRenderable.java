/*
 * Stand-in for com.google.ar.sceneform.rendering.ViewRenderable (com.google.ar.sceneform:core): no
 * registry reachable from this build serves Sceneform. An Android view shown in the scene; without
 * the renderer its builder ends every load with a failure.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {

    public enum VerticalAlignment {
        BOTTOM,
        CENTER,
        TOP
    }

    private VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;

    private ViewRenderable(ViewRenderable other) {
        super(other);
        verticalAlignment = other.verticalAlignment;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ViewRenderable makeCopy() {
        return new ViewRenderable(this);
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public static final class Builder {
        private int layoutId;

        public Builder setView(Context context, int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public CompletableFuture<ViewRenderable> build() {
            // Ignores the layout id; Sceneform inflates that layout into the view it shows.
            return unavailable();
        }
    }
}
