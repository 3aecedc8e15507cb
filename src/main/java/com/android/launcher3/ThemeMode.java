package com.android.launcher3;

/** The feed's theme: following the launcher, always dark, or always light. */
public enum ThemeMode {
    AUTO,
    DARK,
    LIGHT
}
