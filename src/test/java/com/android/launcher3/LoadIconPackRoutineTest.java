/*
 * Checks that applying an icon pack through loadIconPack swaps the drawer's icons and records the
 * pack. The test installs a fake package whose Resources give a two-entry appfilter, then runs the
 * coroutine on the main dispatcher. While the pack loads a dialog is shown. When the job
 * completes, the test checks the stored pack name, the cleared loader, the reset icon-cache
 * version, the closed dialog, and the drawer icons. Only apps with a drawable the pack can resolve
 * get the pack's icon.
 */
package com.android.launcher3;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import projekt.launcher.ProjektLauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.addApp;
import static projekt.launcher.fragments.layout.pages.PageTestSupport.drawerRow;

@RunWith(RobolectricTestRunner.class)
public class LoadIconPackRoutineTest {

    /**
     * A single shared drawable, so the drawer icon can be compared by identity.
     */
    private static final Drawable PACK_ICON = new ColorDrawable(Color.RED);

    // A pack whose appfilter maps alpha to its drawable and bravo to a name it lacks.
    private static void installPack(Resources app) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.pack";
        // Installs the package so the package manager knows "com.pack".
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Resources registered for "com.pack", overriding only the lookups the loader needs.
        ShadowPackageManager.resources.put("com.pack", new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                // appfilter is id 1 and alpha_icon is id 2. Any other name, such as "gone",
                // returns 0, which is not a valid resource id.
                return name.equals("appfilter") ? 1 : name.equals("alpha_icon") ? 2 : 0;
            }

            @Override
            public XmlResourceParser getXml(int id) {
                XmlPullParser parser = Xml.newPullParser();
                try {
                    parser.setInput(new StringReader("<resources><item component=\"ComponentInfo{alpha/alpha.Main}\" drawable=\"alpha_icon\"/>"
                            + "<item component=\"ComponentInfo{bravo/bravo.Main}\" drawable=\"gone\"/></resources>"));
                } catch (XmlPullParserException e) {
                    throw new AssertionError(e);
                }
                // Wraps the plain pull parser in a proxy so it can be returned as an
                // XmlResourceParser. Each call is forwarded to the parser.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> method.invoke(parser, args));
            }

            @Override
            public Drawable getDrawable(int id, Theme theme) {
                // Only id 2 has a drawable, so bravo's entry resolves to nothing.
                return id == 2 ? PACK_ICON : null;
            }
        });
    }

    private static Drawable icon(ProjektLauncher launcher, int position) {
        // The start compound drawable of the drawer row at the given position, which is where the
        // row's icon is shown.
        return drawerRow(launcher, position).getCompoundDrawablesRelative()[0];
    }

    @Test
    public void loadIconPackAppliesThePackAndResetsTheCache() {
        LauncherAppState.instance = null;
        addApp("alpha");
        addApp("bravo");
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // The pack is installed after the launcher is built, so the drawer first shows the apps'
        // own icons.
        installPack(launcher.getResources());
        // The drawer showed the apps' own icons before the pack was applied.
        assertNotSame(PACK_ICON, icon(launcher, 0));
        IconCache cache = LauncherAppState.getInstance(launcher).iconCache;
        // A non-default version, so the reset to -1 after loading can be seen.
        cache.setIconPackVersion(3);

        // The immediate main dispatcher runs the coroutine at once up to its first suspension, so
        // the progress dialog is already showing on the next line.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT,
                (scope, cont) -> LoadIconPackRoutineKt.loadIconPack(launcher, launcher, "com.pack", cont));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Runs the main looper up to 10 times, stopping as soon as the job has finished.
        for (int i = 0; i < 10 && !job.isCompleted(); i++) shadowOf(Looper.getMainLooper()).idle();

        assertTrue(job.isCompleted());
        assertEquals("com.pack", SesameFrontend.lookFeelPreferences.getString("iconPackPkg"));
        assertEquals("com.pack", launcher.iconPackPackage);
        assertNull(Launcher.iconPackLoader);
        assertEquals(-1, cache.iconPackVersion);
        assertFalse(dialog.isShowing());
        // alpha now shows the pack's drawable. bravo keeps its own icon because its drawable name
        // could not be resolved.
        assertSame(PACK_ICON, icon(launcher, 0));
        assertNotSame(PACK_ICON, icon(launcher, 1));
    }
}
