package com.android.launcher3;

/**
 * The launcher activity as the drawer scrim reads it: its hotseat and its state manager.
 */
public abstract class BaseLauncherActivity extends BaseActivity {
    public Hotseat hotseat;
    public final StateManager stateManager = new StateManager();
}
