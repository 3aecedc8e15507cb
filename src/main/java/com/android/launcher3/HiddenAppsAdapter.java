/*
 * The base AppListAdapter draws the rows. This subclass supplies the check test and passes each
 * row tap, by its position, to an OnAppToggleListener.
 */
package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;

import java.util.List;
import java.util.Set;

/** The hidden apps page's list: a row is checked while its app is in "all_apps_hide". */
public final class HiddenAppsAdapter extends AppListAdapter {
    /**
     * Loaded as the adapter is built, after the base constructor has run.
     */
    public final Set<String> hiddenComponents = loadSet("all_apps_hide");
    public final OnAppToggleListener listener;

    public HiddenAppsAdapter(List<LauncherActivityInfo> launcherActivityInfos, OnAppToggleListener listener) {
        super(launcherActivityInfos);
        this.listener = listener;
    }

    @Override
    protected boolean isChecked(String component) {
        return hiddenComponents.contains(component);
    }

    @Override
    protected void onRowClick(int position) {
        // Only the position is passed on; the listener maps it to an app itself.
        listener.onAppToggled(position);
    }

    public interface OnAppToggleListener {
        void onAppToggled(int position);
    }

    public static final class AppComparator extends AppListUtils.LabelComparator {
    }
}
