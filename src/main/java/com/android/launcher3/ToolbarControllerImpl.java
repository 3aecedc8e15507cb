package com.android.launcher3;

import android.view.View;

/**
 * Controls the toolbar through the view that draws it.
 */
public final class ToolbarControllerImpl implements ToolbarController {
    public final View toolbarView;

    public ToolbarControllerImpl(View toolbarView) {
        this.toolbarView = toolbarView;
    }

    @Override
    public void setElevation(float elevation) {
        toolbarView.setElevation(elevation);
    }
}
