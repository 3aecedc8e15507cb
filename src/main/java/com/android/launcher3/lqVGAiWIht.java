package com.android.launcher3;

/**
 * The launcher's state manager with the state the launcher is in.
 */
public class lqVGAiWIht extends LauncherStateManager {
    // The current state; the launcher starts on its workspace.
    public H6huxijFQGjEVBG cesmiUhqI87yYXW = H6huxijFQGjEVBG.BofizKLbarSCxGdrujBhjG5FveaPi;
}
