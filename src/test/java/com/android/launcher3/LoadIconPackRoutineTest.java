package com.android.launcher3;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import projekt.launcher.ProjektLauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadIconPackRoutineTest {

    @Test
    public void loadIconPackAppliesThePackAndResetsTheCache() {
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        IconCache cache = LauncherAppState.getInstance(launcher).iconCache;
        cache.setIconPackVersion(3);

        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT,
                (scope, cont) -> LoadIconPackRoutineKt.loadIconPack(launcher, launcher, "com.pack", cont));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int i = 0; i < 10 && !job.isCompleted(); i++) shadowOf(Looper.getMainLooper()).idle();

        assertTrue(job.isCompleted());
        assertEquals("com.pack", SesameFrontend.lookFeelPreferences.getString("iconPackPkg"));
        assertEquals("com.pack", launcher.iconPackPackage);
        assertNull(Launcher.iconPackLoader);
        assertEquals(-1, cache.iconPackVersion);
        assertFalse(dialog.isShowing());
    }
}
