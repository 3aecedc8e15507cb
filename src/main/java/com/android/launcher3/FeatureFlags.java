package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Process;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Build switches and the small shared helpers that read them.
 */
public final class FeatureFlags {
    public static final boolean IS_DOGFOOD_BUILD = false;
    // Lets the all-apps bar hand taps to the search client once the fallback search is turned off.
    public static final boolean GOOGLE_APP_SEARCH = true;
    // The smartspace drives its own clock's visibility.
    public static final boolean clockManagedExternally = false;

    private FeatureFlags() {
    }

    public static int flagValue() {
        return CheckValue.get();
    }

    public static int boundToRange(int value, int lowerBound, int upperBound) {
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    // The launcher's preference file, the one LauncherPreferences reads.
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Every launchable activity of the current user, in a list the caller may sort.
    public static List<LauncherActivityInfo> getLauncherItems(Context context) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        return new ArrayList<>(launcherApps.getActivityList(null, Process.myUserHandle()));
    }

    // The apps the action chooser offers, by label.
    public static List<LauncherActivityInfo> loadChooserItems(Context context) {
        List<LauncherActivityInfo> items = getLauncherItems(context);
        items.sort((a, b) -> a.getLabel().toString().compareToIgnoreCase(b.getLabel().toString()));
        return items;
    }

    // The first system package that receives the action, with its resources; null when none does.
    public static Pair<String, Resources> findSystemApk(String action, PackageManager packageManager) {
        for (ResolveInfo info : packageManager.queryBroadcastReceivers(new Intent(action), 0)) {
            if (info.activityInfo != null
                    && (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                String packageName = info.activityInfo.packageName;
                try {
                    return Pair.create(packageName, packageManager.getResourcesForApplication(packageName));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        return null;
    }
}
