package com.android.launcher3;

import android.content.ComponentName;

/**
 * An item the launcher shows: the component it starts, its title and the cells it spans.
 */
public class ItemInfo {
    public ComponentName component;
    public CharSequence title;
    public int spanX = 1;
    public int spanY = 1;

    public ComponentName getTargetComponent() {
        return component;
    }
}
