package com.android.launcher3;

/**
 * What a settings page may change on its activity's toolbar.
 */
public interface ToolbarController {
    void setElevation(float elevation);
}
