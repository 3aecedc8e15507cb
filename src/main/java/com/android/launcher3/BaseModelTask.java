package com.android.launcher3;

/**
 * A task the model runs on its items; results reach the bound listeners through dispatch.
 */
public abstract class BaseModelTask {
    public ModelCallbacks model;

    public abstract void applyInstallState(LauncherAppState launcherAppState, ModelItems modelItems,
                                           WorkspaceItems workspaceItems);

    /** Calls the callback once for each bound listener, on the main thread. */
    public final void dispatch(ModelCallbacks.Callback callback) {
        model.dispatch(callback);
    }
}
