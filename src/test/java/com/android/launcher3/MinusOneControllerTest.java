/*
 * Drives the feed-overlay controller through shared-preference edits, wallpaper color changes and
 * main-looper time, and checks what reaches the overlay stub. setUp clears the LauncherAppState
 * singleton, builds a fresh launcher activity, and then takes the controller, its bound overlay
 * and the app's preferences. The tests assert on the overlay's recorded sentOptions bundles and
 * sentFlags values. Each preference commit is therefore expected to be seen and pushed without
 * further looper work, except where a test idles the looper.
 */
package com.android.launcher3;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.graphics.ColorUtils;

import com.google.android.googlequicksearchbox.FeedOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MinusOneControllerTest {
    private ProjektLauncher launcher;
    private MinusOneController controller;
    private FeedOverlay feed;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Resets the shared singleton so each test builds its app state from scratch instead of
        // reusing state from an earlier test.
        LauncherAppState.instance = null;
        launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        controller = launcher.minusOneController;
        feed = controller.feedBinding.attachment;
        prefs = App.getPrefs().prefs;
    }

    /**
     * Returns the newest options bundle the overlay recorded; it throws if nothing was sent yet,
     * because the index is then -1.
     */
    private Bundle lastSent() {
        return feed.sentOptions.get(feed.sentOptions.size() - 1);
    }

    @Test
    public void themeSetsDarkFlagAndPushesFromServiceVersionSeven() {
        prefs.edit().putString("pref_minus_one_theme", "dark").commit();
        assertTrue(lastSent().getBoolean("is_background_dark"));
        prefs.edit().putString("pref_minus_one_theme", "light").commit();
        assertFalse(lastSent().getBoolean("is_background_dark"));

        // With the service version at 6, the controller still updates its extras but must not push
        // them, so the count of sent bundles stays unchanged.
        FeedConnection.serviceVersion = 6;
        int sent = feed.sentOptions.size();
        prefs.edit().putString("pref_minus_one_theme", "dark").commit();
        assertTrue(controller.extras.getBoolean("is_background_dark"));
        assertEquals(sent, feed.sentOptions.size());
    }

    @Test
    public void unknownThemeIsLoggedAndRemoved() {
        prefs.edit().putString("pref_minus_one_theme", "sepia").commit();
        // The key is expected to be removed and the message logged only after the main looper runs
        // its queued work, hence the idle before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("pref_minus_one_theme"));
        assertTrue(ShadowLog.getLogsForTag("Prefs").stream()
                .anyMatch(l -> l.msg.equals("Google Feed theme sepia not supported")));
    }

    @Test
    public void toggleSetsFeedFlags() {
        assertEquals(15, controller.feedBinding.flags);
        prefs.edit().putBoolean("pref_enable_minus_one", false).commit();
        // The last recorded flag value drops from 15 to 14 when the feed is disabled and returns
        // to 15 when it is enabled again.
        assertEquals(14, (int) feed.sentFlags.get(feed.sentFlags.size() - 1));
        prefs.edit().putBoolean("pref_enable_minus_one", true).commit();
        assertEquals(15, (int) feed.sentFlags.get(feed.sentFlags.size() - 1));
    }

    @Test
    public void wallpaperColorsGiveBothHints() {
        // Red is the primary color and blue the secondary. Each gets the resource's gradient alpha
        // and is composited over the all-apps scrim color, so the expected hints are computed the
        // same way rather than hard-coded.
        WallpaperColorInfo.getInstance(launcher).onColorsChanged(new WallpaperColors(
                Color.valueOf(Color.RED), Color.valueOf(Color.BLUE), null), WallpaperManager.FLAG_SYSTEM);
        int alpha = launcher.getResources().getInteger(R.integer.extracted_color_gradient_alpha);
        int scrim = ThemeUtils.getAttrColor(launcher, R.attr.allAppsScrimColor);
        assertEquals(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(Color.RED, alpha), scrim),
                lastSent().getInt("background_color_hint"));
        assertEquals(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(Color.BLUE, alpha), scrim),
                lastSent().getInt("background_secondary_color_hint"));
    }

    @Test
    public void pollingUpdatesAtMostTenTimesAndStopsWhenActive() {
        int before = feed.sentOptions.size();
        // Ten seconds of simulated looper time must add exactly nine bundles beyond those sent
        // during setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(before + 9, feed.sentOptions.size());

        // A second launcher starts polling afresh; once its overlay is marked active, no further
        // bundles may be sent during the same ten seconds.
        launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        feed = launcher.minusOneController.feedBinding.attachment;
        feed.setActive(true);
        before = feed.sentOptions.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(before, feed.sentOptions.size());
    }
}
