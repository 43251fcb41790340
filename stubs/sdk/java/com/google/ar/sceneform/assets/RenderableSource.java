/*
 * Stand-in for com.google.ar.sceneform.assets.RenderableSource (com.google.ar.sceneform:assets): no
 * registry reachable from this build serves Sceneform. Where and how a model is loaded from.
 */
package com.google.ar.sceneform.assets;

import android.content.Context;
import android.net.Uri;

public class RenderableSource {

    public enum SourceType {
        GLTF2,
        GLB
    }

    public enum RecenterMode {
        NONE,
        CENTER,
        ROOT
    }

    private final Uri uri;
    private final SourceType sourceType;
    private final RecenterMode recenterMode;
    private final float scale;

    private RenderableSource(Builder builder) {
        uri = builder.uri;
        sourceType = builder.sourceType;
        recenterMode = builder.recenterMode;
        scale = builder.scale;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Uri uri;
        private SourceType sourceType;
        private RecenterMode recenterMode = RecenterMode.NONE;
        private float scale = 1f;

        /**
         * The context is dropped in this stub, while Sceneform's builder keeps it to load the
         * model from the uri.
         */
        public Builder setSource(Context context, Uri uri, SourceType sourceType) {
            this.uri = uri;
            this.sourceType = sourceType;
            return this;
        }

        public Builder setRecenterMode(RecenterMode recenterMode) {
            this.recenterMode = recenterMode;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public RenderableSource build() {
            return new RenderableSource(this);
        }
    }
}
