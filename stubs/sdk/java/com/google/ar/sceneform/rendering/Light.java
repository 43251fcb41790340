/*
 * Stand-in for com.google.ar.sceneform.rendering.Light (com.google.ar.sceneform:core): no registry
 * reachable from this build serves Sceneform. A light's settings, set on a node.
 */
package com.google.ar.sceneform.rendering;

public class Light {

    /**
     * Only DIRECTIONAL exists in this stub; Sceneform's Light.Type also has point and spotlight
     * kinds.
     */
    public enum Type {
        DIRECTIONAL
    }

    private final Type type;
    private final boolean shadowCastingEnabled;
    private final float colorTemperature;

    private Light(Builder builder) {
        type = builder.type;
        shadowCastingEnabled = builder.shadowCastingEnabled;
        colorTemperature = builder.colorTemperature;
    }

    public static Builder builder(Type type) {
        return new Builder(type);
    }

    public static final class Builder {
        private final Type type;
        private boolean shadowCastingEnabled;
        private float colorTemperature = 6500f;

        private Builder(Type type) {
            this.type = type;
        }

        public Builder setShadowCastingEnabled(boolean enabled) {
            shadowCastingEnabled = enabled;
            return this;
        }

        public Builder setColorTemperature(float temperature) {
            colorTemperature = temperature;
            return this;
        }

        public Light build() {
            return new Light(this);
        }
    }
}
