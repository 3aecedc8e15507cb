/*
 * Drives the launcher's gesture handling under Robolectric. A stored double-tap action launches a
 * chosen app, or does nothing when it is "none". A quick swipe right opens the feed only while it
 * is enabled, and a swipe down on the open drawer closes it. Input reaches the launcher as
 * synthetic MotionEvents, and queued main-thread work is run before each check.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoubleTapRunnableTest {

    @Test
    public void doubleTapLaunchesTheStoredAppAndIgnoresNone() throws Exception {
        // Clears the app-state singleton so the launcher is rebuilt from scratch.
        LauncherAppState.instance = null;
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        ComponentName app = new ComponentName("com.a", "com.a.Main");
        PackageManager pm = launcher.getPackageManager();
        // The package manager learns an activity with a MAIN/LAUNCHER filter. This lets the stored
        // package name "com.a" resolve to com.a.Main.
        shadowOf(pm).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(app, filter);
        DoubleTapDetector.Listener listener = new DoubleTapDetector.Listener(new DoubleTapDetector(launcher));

        // With the action set to "none", running the runnable directly starts no activity.
        App.getPrefs().prefs.edit().putString("pref_double_tap_action", "none").commit();
        new DoubleTapRunnable(listener, new PointF(10, 20)).run();
        assertNull(shadowOf(launcher).getNextStartedActivity());

        App.getPrefs().prefs.edit().putString("pref_double_tap_action", "app")
                .putString("pref_double_tap_package", "com.a").commit();
        // Two taps on the launcher's empty space, as its touch handling receives them.
        long t = SystemClock.uptimeMillis();
        // Down, up, down, up at the same point, 50 ms apart, so the second tap follows the first
        // closely enough to form a double tap.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            launcher.onTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 10, 20, 0));
        }
        // Runs the queued main-thread work before the launched intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    // A quick swipe by (dx, dy) from the middle of the launcher, through its touch handling.
    private static void fling(ProjektLauncher launcher, int dx, int dy) {
        // Four events over 30 ms: a down, two moves and an up, each a third of the way along. For
        // dx = 150 the x position goes 100, 150, 200, 250.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 100 + dx * i / 3f, 200 + dy * i / 3f, 0));
        }
        // Gives any animation started by the gesture a second of virtual time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void flingRightOpensTheFeedWhileItIsEnabled() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // Turns the feed off, so the same swipe must leave it closed. The pref is turned back on
        // below.
        App.getPrefs().prefs.edit().putBoolean("pref_enable_minus_one", false).commit();
        fling(launcher, 150, 0);
        assertFalse(launcher.minusOneController.feedBinding.attachment.opened);
        App.getPrefs().prefs.edit().putBoolean("pref_enable_minus_one", true).commit();
        fling(launcher, 150, 0);
        assertTrue(launcher.minusOneController.feedBinding.attachment.opened);
    }

    @Test
    public void flingDownOnTheOpenDrawerClosesIt() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        launcher.showAllApps();
        // Lets the drawer finish opening before the swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fling(launcher, 0, 150);
        // The test treats a progress of exactly 1 as the closed drawer.
        assertEquals(1f, launcher.allAppsController.progress, 0f);
    }
}
