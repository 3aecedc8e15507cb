/*
 * Checks that the partner customization lookup resolves the receivers answering its action, picks
 * the one whose package has FLAG_SYSTEM, and caches the result on the static instance. addReceiver
 * installs a package and registers a resolvable receiver for the action in the shadow package
 * manager.
 */
package com.android.launcher3;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartnerCustomizationTest {
    private static final String ACTION = "com.android.launcher3.action.PARTNER_CUSTOMIZATION";

    private static void addReceiver(PackageManager pm, String pkg, int flags) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Receiver";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.activityInfo.applicationInfo.flags = flags;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info.activityInfo.applicationInfo;
        shadowOf(pm).installPackage(packageInfo);
        shadowOf(pm).addResolveInfoForIntent(new Intent(ACTION), info);
    }

    @Test
    public void findsASystemPackageOnceAndCachesIt() {
        // Clears both static fields so the lookup runs again rather than returning a result cached
        // by another test.
        PartnerCustomization.instance = null;
        PartnerCustomization.loaded = false;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The non-system receiver is registered first, so being first must not be enough to win.
        addReceiver(pm, "com.user", 0);
        addReceiver(pm, "com.partner", ApplicationInfo.FLAG_SYSTEM);

        PartnerCustomization partner = PartnerCustomization.getInstance(pm);
        assertEquals("com.partner", partner.packageName);
        // Removing the chosen receiver afterwards must not matter, because the second call returns
        // the same cached object.
        shadowOf(pm).removeResolveInfosForIntent(new Intent(ACTION), "com.partner");
        assertSame(partner, PartnerCustomization.getInstance(pm));
    }
}
