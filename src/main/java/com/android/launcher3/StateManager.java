package com.android.launcher3;

/**
 * The launcher's state manager with the state the launcher is in.
 */
public class StateManager extends LauncherStateManager {
    // The current state; the launcher starts on its workspace.
    public LauncherState state = LauncherState.NORMAL;
}
