/*
 * Stand-in for com.google.ar.sceneform.ux.ArFragment (com.google.ar.sceneform.ux:sceneform-ux): no
 * registry reachable from this build serves Sceneform. The BaseArFragment with ARCore's default
 * session configuration.
 */
package com.google.ar.sceneform.ux;

import com.google.ar.core.Config;
import com.google.ar.core.Session;

public class ArFragment extends BaseArFragment {

    @Override
    protected Config getSessionConfiguration(Session session) {
        return new Config(session);
    }
}
