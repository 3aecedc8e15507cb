package com.android.launcher3;

import android.app.Activity;
import android.content.Context;

import com.android.launcher3.compat.PackageInstallerCompat;

/**
 * The launcher's process-wide state: the model, the icon cache and the current launcher activity.
 */
public class LauncherAppState {
    public static LauncherAppState instance;

    public final Context context;
    public final InvariantDeviceProfile invariantDeviceProfile;
    public final ModelCallbacks callbacks;
    public final AppListModel appListModel;
    public final IconCache iconCache = new IconCache();
    public final PackageInstallerCompat installer;
    // Set by the launcher activity when it is created.
    public Activity activity;

    public LauncherAppState(Context context) {
        this.context = context;
        invariantDeviceProfile = new InvariantDeviceProfile(context);
        callbacks = new ModelCallbacks(this);
        appListModel = new AppListModel(context);
        installer = new PackageInstallerCompat(context, callbacks);
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (instance == null) instance = new LauncherAppState(context.getApplicationContext());
        return instance;
    }

    /** Null until getInstance has run. */
    public static LauncherAppState getInstanceNoCreate() {
        return instance;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return invariantDeviceProfile;
    }
}
