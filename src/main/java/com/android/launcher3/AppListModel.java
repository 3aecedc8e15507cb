package com.android.launcher3;

import android.app.Activity;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;

import java.util.List;

/** The launchable apps the drawer lists. */
public class AppListModel {
    public final Context context;
    public List<LauncherActivityInfo> apps;

    public AppListModel(Context context) {
        this.context = context;
        apps = FeatureFlags.getLauncherItems(context);
    }

    /** Reads the app list again, e.g. after the hidden apps changed; -1 means every profile. */
    public void forceReload(int user) {
        apps = FeatureFlags.getLauncherItems(context);
        // The running launcher's drawer, which leaves the hidden apps out, takes the change at once.
        Activity launcher = LauncherAppState.getInstance(context).activity;
        if (launcher instanceof Launcher) ((Launcher) launcher).reloadApps();
    }
}
