package com.android.launcher3;

/**
 * The states of the launcher: resting on the workspace, or with the drawer out.
 */
public final class LauncherState {
    // The workspace, with the drawer closed
    public static final LauncherState NORMAL = new LauncherState();
    public static final LauncherState ALL_APPS = new LauncherState();

    private LauncherState() {
    }
}
