package com.android.launcher3;

/** A flag that is on or off. */
public interface BooleanFlag {
    boolean isEnabled();
}
