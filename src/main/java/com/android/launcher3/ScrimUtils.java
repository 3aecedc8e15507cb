package com.android.launcher3;

import android.content.Context;
import android.view.animation.Interpolator;

import projekt.launcher.App;

/**
 * Small helpers of the drawer scrim.
 */
public final class ScrimUtils {
    private ScrimUtils() {
    }

    // Whether the drawer shows the blurred wallpaper: on in the preferences, and a still wallpaper.
    public static boolean isDrawerBlurEnabled(Context launcher) {
        return App.getPrefs().prefs.getBoolean("pages_enable_drawer_blur", false)
                && !WallpaperUtils.isLiveWallpaper(launcher);
    }

    // Whether the dock is at a side of the screen
    public static boolean isDockOnSide() {
        return BaseDeviceProfile.isVerticalBar(App.instance.getResources().getConfiguration());
    }

    // Maps the value from one range onto another through the interpolator.
    public static float mapRange(float value, float fromMin, float fromMax, float toMin, float toMax,
            Interpolator interpolator) {
        float progress = (value - fromMin) / (fromMax - fromMin);
        return toMin + interpolator.getInterpolation(progress) * (toMax - toMin);
    }
}
