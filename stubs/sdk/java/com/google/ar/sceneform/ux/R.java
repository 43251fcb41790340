/*
 * Stand-in for com.google.ar.sceneform.ux.R, the resource class of the Sceneform UX AAR
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform, so its resources (the footprint model) are not linked. The id names no resource; the
 * stand-in ModelRenderable loads nothing from it.
 */
package com.google.ar.sceneform.ux;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int sceneform_footprint = 0;

        private raw() {
        }
    }
}
