package com.android.launcher3;

import android.app.Activity;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Build switches and the small shared helpers that read them.
 */
public final class FeatureFlags {
    public static final boolean IS_DOGFOOD_BUILD = false;
    // Lets the all-apps bar hand taps to the search client once the fallback search is turned off.
    public static final boolean GOOGLE_APP_SEARCH = true;
    // The smartspace drives its own clock's visibility.
    public static final boolean clockManagedExternally = false;
    // The chooser's extra naming the intent actions its apps answer, and those of icon packs.
    public static final String EXTRA_CHOOSER_ACTIONS = "chooser_actions";
    public static final String[] ICON_PACK_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme",
            "com.novalauncher.THEME"};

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

    // The apps the action chooser offers, by label: those that answer one of the actions it was
    // started with, else all.
    public static List<LauncherActivityInfo> loadChooserItems(Context context) {
        List<LauncherActivityInfo> items = getLauncherItems(context);
        String[] actions = ((Activity) context).getIntent().getStringArrayExtra(EXTRA_CHOOSER_ACTIONS);
        if (actions != null) {
            Set<String> packages = new HashSet<>();
            for (String action : actions) {
                for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(action), 0)) {
                    packages.add(info.activityInfo.packageName);
                }
            }
            items.removeIf(item -> !packages.contains(item.getComponentName().getPackageName()));
        }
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
