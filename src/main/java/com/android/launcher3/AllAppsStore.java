/*
 * Keeps one shared app list and tells every registered listener each time setApps replaces it;
 * listeners then read the new contents from the store.
 */
package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The launchable apps the drawer shows; it tells its listeners when they change.
 */
public class AllAppsStore {

    public interface OnUpdateListener {
        void onAppsUpdated();
    }

    public final List<OnUpdateListener> updateListeners = new ArrayList<>();
    public final List<LauncherActivityInfo> apps = new ArrayList<>();

    public void setApps(List<LauncherActivityInfo> newApps) {
        apps.clear();
        apps.addAll(newApps);
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without breaking this loop.
        for (OnUpdateListener listener : new ArrayList<>(updateListeners)) {
            listener.onAppsUpdated();
        }
    }
}
