package com.android.launcher3;

/**
 * Something that stays active until it is deactivated.
 */
public class ToggleTarget {
    public boolean active = true;

    public void deactivate() {
        active = false;
    }
}
