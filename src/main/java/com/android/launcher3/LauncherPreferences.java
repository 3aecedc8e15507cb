/*
 * Reads launcher settings from one private SharedPreferences file and turns them into typed
 * values: colors, scale factors, counts, shape paths and enum modes. Most getters follow one
 * pattern. They check a boolean toggle key, and if it is set they read the stored value; otherwise
 * they return a fixed fallback, usually Color.WHITE or a neutral 1.0F scale. Size scales are
 * stored as integer percentages, bounded with LazyUtilsKt.clamp against resource limits and
 * divided by 100. String-backed modes are mapped to enums, and unknown strings are reported
 * through PrefsUtils, which is also handed the key. Some values also draw on resources, the
 * telephony service, QsbColorDefaults or the LauncherAppState device profile.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import java.util.Locale;
import java.util.Objects;

import projekt.launcher.R;

public final class LauncherPreferences {

    /**
     * Kept for resource lookups, system services and QsbColorDefaults calls made by the getters.
     */
    public final Context context;
    /**
     * The backing store shared by every getter and setter; changes made elsewhere through the same
     * file name show up on the next read.
     */
    public final SharedPreferences prefs;

    public LauncherPreferences(Context context) {
        super();
        this.context = context;
        // Within a process, Android returns the same SharedPreferences instance for the same name,
        // so several LauncherPreferences objects read and write one store.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            "projekt.launcher_preferences",
            Context.MODE_PRIVATE
        );
        prefs = sharedPreferences;
    }

    public final int getDockBackgroundColor() {
        return prefs.getBoolean("pref_dock_background_color_toggle", false)
                ? prefs.getInt("pref_dock_background_color", Color.WHITE) : Color.WHITE;
    }

    /**
     * Gated by the pref_enable_custom_dock_icon_text_color flag from isDockIconTextColorEnabled,
     * not by a size-specific toggle. A stored 120 that passes clamp unchanged yields 1.2F; with
     * the flag off the result is always 1.0F.
     */
    public final float getDockIconScale() {
        float f;
        if (isDockIconTextColorEnabled())
            f = LazyUtilsKt.clamp(prefs.getInt("pref_custom_dock_icon_size", 100), getIconSizeMin(), getIconSizeMax()) / 100.0F;
        else f = 1.0F;
        return f;
    }

    public final float getDockIconTextScale() {
        float f;
        if (isDockIconTextColorEnabled())
            f = LazyUtilsKt.clamp(prefs.getInt("pref_custom_dock_icon_text_scale", 100), getIconSizeMin(), getIconSizeMax()) / 100.0F;
        else f = 1.0F;
        return f;
    }

    public final int getDockIndicatorColor() {
        return prefs.getBoolean("pref_dock_indicator_color_toggle", false)
                ? prefs.getInt("pref_dock_indicator_color", Color.WHITE) : Color.WHITE;
    }

    public final int getFolderBackgroundColor() {
        return prefs.getBoolean("pref_folder_background_color_toggle", false)
                ? prefs.getInt("pref_folder_background_color", Color.WHITE) : Color.WHITE;
    }

    public final int getCustomFolderIconTextColor() {
        return prefs.getBoolean("pref_custom_folder_icon_text_color_toggle", false)
                ? prefs.getInt("pref_custom_folder_icon_text_color", Color.WHITE) : Color.WHITE;
    }

    public final float getFolderIconScale() {
        float f;
        if (isCustomFolderTweaksEnabled())
            f = LazyUtilsKt.clamp(
                prefs.getInt("pref_custom_folder_icon_size", 100),
                getIconSizeMin(), getIconSizeMax()
            ) / 100.0F;
        else f = 1.0F;
        return f;
    }

    public final float getFolderIconTextScale() {
        float f;
        if (isCustomFolderTweaksEnabled())
            f = LazyUtilsKt.clamp(
                prefs.getInt("pref_custom_folder_icon_text_scale", 100),
                getIconSizeMin(), getIconSizeMax()
            ) / 100.0F;
        else f = 1.0F;
        return f;
    }

    /**
     * Lower bound in percent for every icon and icon-text scale in this class, read from resources
     * on each call so a configuration change is picked up.
     */
    public final int getIconSizeMin() {
        return context.getResources()
                .getInteger(R.integer.iconography_size_min);
    }

    public final int getIconSizeMax() {
        return context.getResources()
                .getInteger(R.integer.iconography_size_max);
    }

    public final int getCustomIconTextColor() {
        return prefs.getBoolean("pref_custom_icon_text_color_toggle", false)
                ? prefs.getInt("pref_custom_icon_text_color", Color.WHITE) : Color.WHITE;
    }

    public final boolean isCustomIconTextColorEnabled() {
        return prefs.getBoolean("pref_enable_custom_icon_text_color", false);
    }

    /**
     * Gated by isCustomIconTextColorEnabled. A stored 80 comes back as 0.8F once clamp returns it
     * within the resource bounds.
     */
    public final float getIconScale() {
        return isCustomIconTextColorEnabled()
                ? LazyUtilsKt.clamp(
                    prefs.getInt("pref_custom_icon_size", 100),
                    getIconSizeMin(), getIconSizeMax()
                ) / 100.0F : 1.0F;
    }

    public final float getIconTextScale() {
        return isCustomIconTextColorEnabled()
                ? LazyUtilsKt.clamp(
                    prefs.getInt("pref_custom_icon_text_scale", 100),
                    getIconSizeMin(), getIconSizeMax()
                ) / 100.0F : 1.0F;
    }

    /**
     * Returns a percentage rather than a factor: 100 when the toggle is off, otherwise the stored
     * value bounded by the dock_height_min and dock_height_max resources. Callers divide it
     * themselves.
     */
    public final int getDockHeight() {
        int i = 100;
        if (prefs.getBoolean("dock_height_toggle", false)) {
            int min = context.getResources().getInteger(R.integer.dock_height_min);
            int max = context.getResources().getInteger(R.integer.dock_height_max);
            i = LazyUtilsKt.clamp(prefs.getInt("dock_height", 100), min, max);
        }
        return i;
    }

    public final int getDrawerBackgroundColor() {
        return prefs.getBoolean("pref_enable_custom_drawer_background", false)
                ? prefs.getInt("pref_custom_drawer_background_color", Color.WHITE) : Color.WHITE;
    }

    public final int getDrawerOpacity() {
        return prefs.getBoolean("pref_enable_custom_drawer_background", false)
                ? prefs.getInt("pref_drawer_opacity_level", 100) : Color.WHITE;
    }

    public final boolean usesCondensedText() {
        return prefs.getBoolean("pref_use_condensed_text", true);
    }

    /**
     * Maps the stored string to a mode: show_both gives DISABLED, nav_only gives HIDE_STATUS_BAR,
     * sb_only gives HIDE_NAVIGATION_BAR and hide_both gives ENABLED. Any other value reaches the
     * warning below.
     */
    public final StatusBarMode getStatusBarMode() {
        String CurrentMode;
        CurrentMode = prefs.getString("status_navigation_bars", "show_both");

        StatusBarMode prevMode = StatusBarMode.DISABLED;
        if (CurrentMode != null) {
            switch (CurrentMode) {
                case "show_both":
                    return prevMode;
                case "nav_only":
                    return StatusBarMode.HIDE_STATUS_BAR;
                case "sb_only":
                  return StatusBarMode.HIDE_NAVIGATION_BAR;
                case "hide_both":
                  return StatusBarMode.ENABLED;
            }
        }

        // Reached only for an unrecognized or null string. The value is logged, the key is handed
        // to PrefsUtils.removePreference, and DISABLED is returned, the same result as show_both.
        PrefsUtils.warnUnsupported("Immersive mode ", CurrentMode,
                                   " not supported", "Prefs");
        PrefsUtils.removePreference(prefs, "editor",
                                    "status_navigation_bars");
        return prevMode;
    }

    public final boolean isWallpaperDimmerEnabled() {
        return prefs.getBoolean("wallpaper_dimmer_toggle", false);
    }

    /**
     * commit() writes to disk synchronously on the calling thread; its boolean result is ignored
     * here.
     */
    public final void setDrawerTabs(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("drawer_tabs", value);
        editor.commit();
    }

    /**
     * Three-way choice: the stored pref_gicon_qsb_drawer_color when the drawer toggle is on; else
     * the QsbColorDefaults default when isSearchBarColored is true; else white. The toggle is the
     * one the background color below also uses.
     */
    public final int getDrawerQsbColor() {
        return prefs.getBoolean("pref_drawer_qsb_color_toggle", false)
                ? prefs.getInt("pref_gicon_qsb_drawer_color", Color.WHITE) : isSearchBarColored()
                ? QsbColorDefaults.getDefaultColor(context) : Color.WHITE;
    }

    public final int getDrawerQsbBackgroundColor() {
        int qsb4;

        if (prefs.getBoolean("pref_drawer_qsb_color_toggle", false)) {
            qsb4 = prefs.getInt("pref_drawer_qsb_color", Color.WHITE);
        } else {
            // The style's enum ordinal selects one of four background resources, 0 to 3. Any other
            // ordinal throws UnmatchedBranchException, so a new style constant needs its own
            // branch here.
            final int i = QsbColorDefaults.getStyle(context).ordinal();
            if (i == 0) qsb4 = ContextUtils.getColor(context, R.color.qsb_background_hotseat_default);
            else if (i == 1) qsb4 = ContextUtils.getColor(context, R.color.qsb_background_hotseat_dark);
            else if (i == 2) qsb4 = ContextUtils.getColor(context, R.color.qsb_background_hotseat_black);
            else if (i == 3) qsb4 = ContextUtils.getColor(context, R.color.qsb_background_hotseat_transparent);
            else throw new UnmatchedBranchException();
        }
        return qsb4;
    }

    public final void setDrawerFolders(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("drawer_folders", value);
        editor.commit();
    }

    public final String getWeatherLocation() {
        return prefs.getString("pref_weather_owm_location", null);
    }

    /**
     * Default unit comes from the network country. When the ISO string is empty, the locale
     * country is used instead. With no TelephonyManager, networkCountryIso stays null,
     * equalsIgnoreCase returns false, and Celsius becomes the default.
     */
    public final String getTemperatureUnit() {
        String networkCountryIso = null;
        TelephonyManager systemService = ContextUtils.getSystemService(context,
                                                                       TelephonyManager.class);
        if (systemService != null) {
            networkCountryIso = systemService.getNetworkCountryIso();
            if (networkCountryIso != null) {
                boolean isEmpty = (networkCountryIso.length() == 0);
                if (isEmpty) networkCountryIso = Locale.getDefault().getCountry();
            }
        }

        /* We use the device's network country to decide whether
         * Fahrenheit or Celsius is used by default */
        // The network reports its ISO code in lower case, the locale in upper case.
        boolean isFahrenheit = Locale.US.getCountry().equalsIgnoreCase(networkCountryIso);
        String prev_unit = isFahrenheit ? "use_fahrenheit" : "use_celsius";

        // A stored pref_temperature_unit always wins over the country-based default.
        String unit = Objects.requireNonNull(prefs.getString("pref_temperature_unit", prev_unit));

        return unit;
    }

    public final boolean isMinusOneEnabled() {
        return prefs.getBoolean("pref_enable_minus_one", true);
    }

    public final boolean isTwoRowDockEnabled() {
        return prefs.getBoolean("pages_two_row_dock", false);
    }

    public final boolean isCustomDockIconTextColorToggle() {
        return prefs.getBoolean("pref_custom_dock_icon_text_color_toggle", false);
    }

    public final boolean isDockSearchBarShown() {
        return prefs.getBoolean("pref_show_dock_search_bar", true);
    }

    public final boolean isDrawerSearchBarShown() {
        return prefs.getBoolean("pref_show_drawer_search_bar", true);
    }

    public final boolean isWorkspaceSearchBarShown() {
        return prefs.getBoolean("pref_show_workspace_search_bar", false);
    }

    public final boolean isWorkTabShown() {
        return prefs.getBoolean("pref_show_work_tab", true);
    }

    /**
     * When the dock custom flag is off this always returns true; when it is on, the stored key
     * decides, defaulting to false.
     */
    public final boolean isDockIconTextEnabled() {
        return isDockIconTextColorEnabled() ? prefs.getBoolean("pref_enable_dock_icon_text", false) : true;
    }

    /**
     * The device profile is looked up as the default argument, so LauncherAppState is consulted
     * even when a column count is already stored.
     */
    public final int getDesktopColumns() {
        return prefs.getInt("pref_desktop_columns", getInvariantDeviceProfile().numColumns);
    }

    public final boolean isDrawIconBackShape() {
        return prefs.getBoolean("pref_draw_icon_back_shape", false);
    }

    public final int getDrawIconShapeColor() {
        return prefs.getInt("pref_draw_icon_shape_color_mode_color", Color.WHITE);
    }

    public final String getOverrideIconShape() {
        String prev = Objects.requireNonNull(prefs.getString("pref_override_icon_shape", ""));
        String[] shapePaths = context.getResources().getStringArray(R.array.icon_shape_override_paths_values);

        // Gets the stored path's position in the resource array; -1 means it was not found.
        int val = LazyUtilsKt.indexOf(shapePaths, prev);

        // Drop a stored shape that is no longer among the known paths
        if (val == -1) {
            PrefsUtils.removePreference(prefs, "editor", "pref_override_icon_shape");
        }

        // Reads the key again rather than reusing prev, so the result reflects whatever the
        // removal call left in the store.
        String ret = Objects.requireNonNull(prefs.getString("pref_override_icon_shape", ""));
        return ret;
    }

    /**
     * getIdentifier returns 0 when the platform has no config_icon_mask string, and the app's own
     * round_icon_shape_path is used in that case.
     */
    public final String getRoundIconShapePath() {
        int i = context.getResources()
                .getIdentifier("config_icon_mask", "string", "android");
        if (i == 0) {
            i = R.string.round_icon_shape_path;
        }
        String string = context.getString(i);
        return string;
    }

    /**
     * An empty override means no shape was chosen, so the platform or bundled round mask path is
     * returned instead.
     */
    public final String getIconShape() {
        String iconShape = getOverrideIconShape();

        boolean empty = iconShape.length() == 0;
        if (empty) return getRoundIconShapePath();
        return iconShape;
    }

    public final String getSwipeUpAction() {
        return Objects.requireNonNull(prefs.getString("pref_swipe_up_action", "all_apps"));
    }

    /**
     * The style is stored as a numeric string; parseInt throws NumberFormatException if the stored
     * text is not an integer.
     */
    public final int getTextStyle() {
        int ret;
        String textstyle = Objects.requireNonNull(prefs.getString("pref_text_style", "0"));
        ret = Integer.parseInt(textstyle);
        return ret;
    }

    public final boolean isSesameSearchEnabled() {
        return prefs.getBoolean("pref_enable_sesame_search", false);
    }

    public final boolean isSesameWorkspaceSearchEnabled() {
        return prefs.getBoolean("pref_enable_sesame_workspace_search", false);
    }

    /**
     * Maps screen_lock_rooted to ROOT and screen_lock_accessibility to ACCESSIBILITY.
     * screen_lock_device_admin, the default, gives DEVICE_ADMIN.
     */
    public final LockScreenMode getLockScreenMode() {
        String prev_mode;
        LockScreenMode default_mode = LockScreenMode.DEVICE_ADMIN;
        prev_mode = prefs.getString("pref_lock_screen_mode","screen_lock_device_admin");

        if (prev_mode != null) {
            switch (prev_mode) {
                case "screen_lock_rooted":
                    return LockScreenMode.ROOT;
                case "screen_lock_accessibility":
                    return LockScreenMode.ACCESSIBILITY;
                case "screen_lock_device_admin":
                    return default_mode;
            }
        }

                  // Unknown or null modes are logged, the key is passed to
                  // PrefsUtils.removePreference, and DEVICE_ADMIN is returned.
                  PrefsUtils.warnUnsupported("Screen lock mode {", prev_mode,
                                             "} not supported", "Prefs");
                  PrefsUtils.removePreference(prefs, "editor",
                                              "pref_lock_screen_mode");
        return default_mode;
    }


    public final boolean isSesameLongpressEnabled() {
        return prefs.getBoolean("pref_enable_sesame_longpress", false);
    }

    /**
     * Unlike the icon scales, the dot size is not clamped; a stored 150 gives 1.5F directly.
     */
    public final float getNotificationDotScale() {
        return prefs.getBoolean("pref_enable_custom_notification_dot_size", false)
                ? prefs.getInt("pref_notification_dot_size", 100) / 100.0F : 1.0F;
    }

    public final boolean isDockEnabled() {
        return prefs.getBoolean("pages_enable_dock", true);
    }

    public final int getWorkspaceQsbColor() {
        return prefs.getBoolean("pref_workspace_qsb_color_toggle", false)
                ? prefs.getInt("pref_gicon_qsb_color", Color.WHITE) : isSearchBarColored()
                ? QsbColorDefaults.getDefaultColor(context) : Color.WHITE;
    }

    /**
     * Same style-to-resource mapping as the drawer background, but driven by the workspace toggle
     * and its own stored color key.
     */
    public final int getWorkspaceQsbBackgroundColor() {
        int qsb2;

        if (prefs.getBoolean("pref_workspace_qsb_color_toggle", false)) {
            qsb2 = prefs.getInt("pref_workspace_qsb_color", Color.WHITE);
        } else {
            final int i = QsbColorDefaults.getStyle(context).ordinal();
            if (i == 0) qsb2 = ContextUtils.getColor(context, R.color.qsb_background_hotseat_default);
            else if (i == 1) qsb2 = ContextUtils.getColor(context, R.color.qsb_background_hotseat_dark);
            else if (i == 2) qsb2 = ContextUtils.getColor(context, R.color.qsb_background_hotseat_black);
            else if (i == 3) qsb2 = ContextUtils.getColor(context, R.color.qsb_background_hotseat_transparent);
            else throw new UnmatchedBranchException();
          }
          return qsb2;
    }

    public final int getDrawerColumns() {
        return prefs.getInt("pref_drawer_columns", getInvariantDeviceProfile().numColumns);
    }

    public final int getNotificationBadgeColor() {
        return prefs.getBoolean("pref_notification_badge_color_toggle", false)
                ? prefs.getInt("pref_notification_badge_color", Color.WHITE) : Color.WHITE;
    }

    /**
     * Shared source of the default column counts for the desktop and the drawer.
     */
    public final InvariantDeviceProfile getInvariantDeviceProfile() {
        LauncherAppState instanceNoCreate = LauncherAppState.getInstanceNoCreate();
        InvariantDeviceProfile invariantDeviceProfile = instanceNoCreate.getInvariantDeviceProfile();
        return invariantDeviceProfile;
    }

    public final boolean isCustomFolderTweaksEnabled() {
        return prefs.getBoolean("pref_enable_custom_folder_tweaks", false);
    }

    /**
     * TypedValue unit 1 is COMPLEX_UNIT_DIP, so the stored value is treated as dp and converted to
     * pixels with the system display metrics. The default 2 at density 3.0 gives 6.0F.
     */
    public final float getTaskCornerRadius() {
        float radiusValue = (float) prefs.getInt("pref_task_corner_radius", 2);
        boolean isDogfoodBuild = FeatureFlags.IS_DOGFOOD_BUILD;
        return TypedValue.applyDimension(1, radiusValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * SharedPreferences keeps listeners only weakly, so the caller must hold a strong reference to
     * the listener for callbacks to keep arriving.
     */
    public final void registerPrefsListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public final int getWorkspaceIconTextColor() {
        return prefs.getBoolean("pref_custom_workspace_icon_text_color_toggle", false)
                ? prefs.getInt("pref_custom_workspace_icon_text_color", Color.WHITE) : Color.WHITE;
    }

    /**
     * Gated by isWorkspaceIconTextColorEnabled and bounded like the other icon scales; a stored
     * 100 yields 1.0F.
     */
    public final float getWorkspaceIconScale() {
        float f;
        if (isWorkspaceIconTextColorEnabled())
            f = LazyUtilsKt.clamp(prefs.getInt("pref_custom_workspace_icon_size", 100), getIconSizeMin(), getIconSizeMax()) / 100.0F;
        else f = 1.0F;
        return f;
    }

    /**
     * Both glow colors, the overflow and the opacity depend on the single isGradientGlowEnabled
     * flag.
     */
    public final int getTopGlowColor() {
        return isGradientGlowEnabled()
                ? prefs.getInt("pref_enable_custom_gradient_top_glow_color", Color.WHITE) : Color.WHITE;
    }

    public final boolean isSmartspaceShowEvents() {
        return prefs.getBoolean("pref_smartspace_show_events", false);
    }

    public final int getGlowOverflow() {
        return isGradientGlowEnabled() ? prefs.getInt("pref_glow_overflow", 100) : Color.WHITE;
    }

    public final int getBottomGlowColor() {
        return isGradientGlowEnabled()
                ? prefs.getInt("pref_enable_custom_gradient_bottom_glow_color", Color.WHITE) : Color.WHITE;
    }

    public final int getGlowOpacity() {
        return isGradientGlowEnabled() ? prefs.getInt("pref_glow_opacity", 100) : Color.WHITE;
    }

    public final boolean isGradientGlowEnabled() {
        return prefs.getBoolean("pref_enable_custom_gradient_glow", false);
    }

    public final boolean isPredictionsEnabled() {
        return prefs.getBoolean("pref_show_predictions", false);
    }

    public final boolean isWorkspaceIconTextColorEnabled() {
        return prefs.getBoolean("pref_enable_custom_workspace_icon_text_color", false);
    }

    public final boolean isSearchBarColored() {
        return prefs.getBoolean("pref_show_search_bar_colored_g", false);
    }

    public final boolean isSearchBarOriginalG() {
        return prefs.getBoolean("pref_show_search_bar_original_g", false);
    }

    public final boolean isDockIconTextColorEnabled() {
        return prefs.getBoolean("pref_enable_custom_dock_icon_text_color", false);
    }

    public final boolean isSmartspaceInDockShown() {
        return prefs.getBoolean("pref_show_smartspace_in_dock", false);
    }

    public final int getSmartspaceColor() {
        return prefs.getBoolean("pref_smartspace_color_toggle", false)
                ? prefs.getInt("pref_smartspace_color", Color.WHITE) : Color.WHITE;
    }

    /**
     * The default color is computed twice: once as the getInt fallback and once for the disabled
     * branch, so QsbColorDefaults is called whatever the toggle holds.
     */
    public final int getDrawerScrollIndicatorColor() {
        return prefs.getBoolean("pref_drawer_scroll_indicator_toggle", false)
                ? prefs.getInt("pref_drawer_scroll_indicator", QsbColorDefaults.getDefaultColor(context))
                : QsbColorDefaults.getDefaultColor(context);
    }

}
