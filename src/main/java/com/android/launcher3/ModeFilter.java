package com.android.launcher3;

/** Tells which modes are supported. */
public interface ModeFilter {
    boolean isSupportedMode(int mode);
}
