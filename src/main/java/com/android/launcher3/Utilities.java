/*
 * Forwards the request for launcher activities to FeatureFlags, so callers of Utilities get that
 * same list.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;

import java.util.List;

/** Callers' other name for FeatureFlags' app helpers. */
public final class Utilities {

    private Utilities() {
    }

    public static List<LauncherActivityInfo> getLauncherItems(Context context) {
        return FeatureFlags.getLauncherItems(context);
    }
}
