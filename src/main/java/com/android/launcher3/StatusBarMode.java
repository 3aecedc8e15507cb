package com.android.launcher3;

/** Which system bars the launcher hides (see LauncherPreferences.getStatusBarMode). */
public enum StatusBarMode {
    DISABLED,
    HIDE_STATUS_BAR,
    HIDE_NAVIGATION_BAR,
    ENABLED
}
