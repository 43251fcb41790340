/*
 * Stand-in for com.google.ar.sceneform.ux.BaseTransformableNode
 * (com.google.ar.sceneform.ux:sceneform-ux): no registry reachable from this build serves
 * Sceneform. A node that can be selected and that transformation controllers act on.
 */
package com.google.ar.sceneform.ux;

import android.view.MotionEvent;

import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTransformableNode extends Node {
    private final TransformationSystem transformationSystem;
    private final List<BaseTransformationController<?>> controllers = new ArrayList<>();

    public BaseTransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }

    public void addTransformationController(BaseTransformationController<?> controller) {
        controllers.add(controller);
    }

    public void removeTransformationController(BaseTransformationController<?> controller) {
        controllers.remove(controller);
    }

    public boolean isSelected() {
        return transformationSystem.getSelectedNode() == this;
    }

    public boolean select() {
        return transformationSystem.selectNode(this);
    }

    public void onTap(HitTestResult hitTestResult, MotionEvent motionEvent) {
        select();
    }
}
