/*
 * Tests LauncherPreferences reading raw SharedPreferences values. Scales are clamped and only
 * apply while their toggle is on. Mode strings map to enums, and an unknown value is removed from
 * the store and logged under the "Prefs" tag. Icon shapes must be one of the known paths. The
 * temperature unit defaults from the network country, and QSB colors follow a style unless a
 * custom color is switched on. Column counts fall back to the device profile.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import projekt.launcher.App;
import projekt.launcher.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherPreferencesTest {
    private LauncherPreferences prefs;
    private SharedPreferences sp;

    @Before
    public void setUp() {
        // Clears the app-state singleton so the preferences and device profile are rebuilt for
        // each test.
        LauncherAppState.instance = null;
        prefs = App.getPrefs();
        sp = prefs.prefs;
    }

    private boolean logged(String text) {
        // Reports whether any log line under the "Prefs" tag contains the given text.
        return ShadowLog.getLogsForTag("Prefs").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void scalesAreClampedToIconographyBoundsWhileEnabled() {
        // Stored values are percents: 130 becomes 1.3, and 900 is above the bound and is read as
        // 1.5.
        sp.edit().putInt("pref_custom_icon_size", 130).putInt("pref_custom_icon_text_scale", 900).commit();
        // While the custom toggle is off, the stored size is ignored and the scale stays at 1.
        assertEquals(1f, prefs.getIconScale(), 0f);
        sp.edit().putBoolean("pref_enable_custom_icon_text_color", true).commit();
        assertEquals(1.3f, prefs.getIconScale(), 1e-6f);
        assertEquals(1.5f, prefs.getIconTextScale(), 1e-6f);
    }

    @Test
    public void knownModesMapAndUnknownOnesAreLoggedAndRemoved() {
        // "nav_only" maps to hiding the status bar, and "screen_lock_rooted" maps to the root lock
        // mode.
        sp.edit().putString("status_navigation_bars", "nav_only").putString("pref_lock_screen_mode", "screen_lock_rooted").commit();
        assertEquals(StatusBarMode.HIDE_STATUS_BAR, prefs.getStatusBarMode());
        assertEquals(LockScreenMode.ROOT, prefs.getLockScreenMode());

        // Unknown values read as DISABLED and DEVICE_ADMIN. Each bad key is removed and its value
        // logged.
        sp.edit().putString("status_navigation_bars", "sideways").putString("pref_lock_screen_mode", "magic").commit();
        assertEquals(StatusBarMode.DISABLED, prefs.getStatusBarMode());
        assertEquals(LockScreenMode.DEVICE_ADMIN, prefs.getLockScreenMode());
        assertFalse(sp.contains("status_navigation_bars"));
        assertFalse(sp.contains("pref_lock_screen_mode"));
        assertTrue(logged("Immersive mode sideways not supported"));
        assertTrue(logged("Screen lock mode {magic} not supported"));
    }

    @Test
    public void iconShapeMustBeAKnownPath() {
        // Takes the second entry of the known shape paths, so the stored value is always one the
        // check accepts.
        String known = prefs.context.getResources().getStringArray(R.array.icon_shape_override_paths_values)[1];
        sp.edit().putString("pref_override_icon_shape", known).commit();
        assertEquals(known, prefs.getIconShape());
        // A path outside the known list reads as the round shape, and the key is removed.
        sp.edit().putString("pref_override_icon_shape", "M0,0Z").commit();
        assertEquals(prefs.getRoundIconShapePath(), prefs.getIconShape());
        assertFalse(sp.contains("pref_override_icon_shape"));
    }

    @Test
    public void temperatureUnitDefaultsByNetworkCountry() {
        TelephonyManager tm = prefs.context.getSystemService(TelephonyManager.class);
        // A "us" network country defaults to fahrenheit and "de" defaults to celsius. An
        // explicitly stored unit takes precedence over either.
        shadowOf(tm).setNetworkCountryIso("us");
        assertEquals("use_fahrenheit", prefs.getTemperatureUnit());
        shadowOf(tm).setNetworkCountryIso("de");
        assertEquals("use_celsius", prefs.getTemperatureUnit());
        sp.edit().putString("pref_temperature_unit", "use_fahrenheit").commit();
        assertEquals("use_fahrenheit", prefs.getTemperatureUnit());
    }

    @Test
    public void qsbBackgroundFollowsStyleUnlessCustom() {
        Context context = prefs.context;
        // With no style stored, the workspace QSB uses the default hotseat color.
        assertEquals(context.getColor(R.color.qsb_background_hotseat_default), prefs.getWorkspaceQsbBackgroundColor());
        sp.edit().putString("qsb_new_style", "black").commit();
        assertEquals(context.getColor(R.color.qsb_background_hotseat_black), prefs.getDrawerQsbBackgroundColor());
        // The drawer color toggle plus a stored color replaces the color picked by the style.
        sp.edit().putBoolean("pref_drawer_qsb_color_toggle", true).putInt("pref_drawer_qsb_color", 0xFF123456).commit();
        assertEquals(0xFF123456, prefs.getDrawerQsbBackgroundColor());
    }

    @Test
    public void columnsDefaultToTheDeviceProfile() {
        // With nothing stored, the column count is the device profile's numColumns. A stored
        // drawer count of 7 is read back as it is.
        int columns = LauncherAppState.getInstance(prefs.context).getInvariantDeviceProfile().numColumns;
        assertEquals(columns, prefs.getDesktopColumns());
        sp.edit().putInt("pref_drawer_columns", 7).commit();
        assertEquals(7, prefs.getDrawerColumns());
    }
}
