package com.android.launcher3;

/**
 * The launcher activity as a context: its resources and theme.
 */
public abstract class LauncherContext extends HostActivity {
}
