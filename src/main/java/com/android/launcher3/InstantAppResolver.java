/*
 * Wraps a Context so callers can ask the package manager whether an app is an instant app;
 * newInstance just constructs one.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Tells instant apps from installed ones. */
public class InstantAppResolver {
    public final Context context;

    public InstantAppResolver(Context context) {
        this.context = context;
    }

    public static InstantAppResolver newInstance(Context context) {
        return new InstantAppResolver(context);
    }

    public boolean isInstantApp(ApplicationInfo info) {
        // The lookup goes by package name only.
        return context.getPackageManager().isInstantApp(info.packageName);
    }
}
