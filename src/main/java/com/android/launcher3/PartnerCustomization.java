/*
 * Looks up a system package that answers the partner customization action and caches its package
 * name and resources in a static singleton. The lookup runs at most once per process.
 */
package com.android.launcher3;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Pair;

public class PartnerCustomization {
    public static PartnerCustomization instance;
    public static boolean loaded;
    public final String packageName;
    public final Resources resources;

    public PartnerCustomization(String packageName, Resources resources) {
        this.packageName = packageName;
        this.resources = resources;
    }

    /**
     * Synchronized so that concurrent first calls perform a single lookup.
     */
    public static synchronized PartnerCustomization getInstance(PackageManager packageManager) {
        if (!loaded) {
            Pair<String, Resources> pair =
                    FeatureFlags.findSystemApk("com.android.launcher3.action.PARTNER_CUSTOMIZATION", packageManager);
            if (pair != null) {
                instance = new PartnerCustomization(pair.first, pair.second);
            }
            // Set even when no package was found, so later calls skip the search and keep
            // returning null.
            loaded = true;
        }
        return instance;
    }
}
