package com.android.launcher3;

import java.util.Arrays;

/** A logged user action and the targets it acted on. */
public class LauncherEvent {
    public final int touchAction;
    public final Target[] targets;

    public LauncherEvent(int touchAction, Target[] targets) {
        this.touchAction = touchAction;
        this.targets = targets;
    }

    @Override
    public String toString() {
        return "LauncherEvent{action=" + touchAction + ", targets=" + Arrays.toString(targets) + "}";
    }
}
