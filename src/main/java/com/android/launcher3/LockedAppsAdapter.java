package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;

import java.util.List;
import java.util.Set;

/** The locked apps page's list: a row is checked while its app is in "locked_apps". */
public final class LockedAppsAdapter extends AppListAdapter {
    public final Set<String> lockedApps = loadSet("locked_apps");
    public final AppList.ItemListener listener;

    public LockedAppsAdapter(List<LauncherActivityInfo> launcherActivityInfos, AppList.ItemListener listener) {
        super(launcherActivityInfos);
        this.listener = listener;
    }

    @Override
    protected boolean isChecked(String component) {
        return lockedApps.contains(component);
    }

    @Override
    protected void onRowClick(int position) {
        listener.toggleAppLock(position);
    }
}
