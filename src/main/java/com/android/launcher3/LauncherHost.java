package com.android.launcher3;

/**
 * The launcher activity as the host of the feed.
 */
public abstract class LauncherHost extends LauncherContext {
}
