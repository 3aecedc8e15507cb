package com.android.launcher3;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/** Icons by component, and the version of the icon pack they were drawn from. */
public class IconCache {
    public final HashMap<ComponentName, Drawable> icons = new HashMap<>();
    public int iconPackVersion;

    public void setIconPackVersion(int version) {
        iconPackVersion = version;
    }

    public void remove(ComponentName component) {
        icons.remove(component);
    }
}
