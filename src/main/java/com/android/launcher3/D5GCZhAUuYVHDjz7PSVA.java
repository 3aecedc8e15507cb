package com.android.launcher3;

import android.content.Context;
import android.os.Build;
import android.view.animation.Interpolator;

import projekt.launcher.App;

/**
 * Small helpers of the drawer scrim.
 */
public final class D5GCZhAUuYVHDjz7PSVA {
    // Whether the platform is Android 10 or later
    public static final boolean CzS5xaMc1PbijRiF97 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private D5GCZhAUuYVHDjz7PSVA() {
    }

    // Whether the drawer shows the blurred wallpaper: on in the preferences, and a still wallpaper.
    public static boolean cEWP9jE5y6dr(Context launcher) {
        return App.getPrefs().prefs.getBoolean("pages_enable_drawer_blur", false)
                && !ZXg79oSsnFYbfNBxJDNM9eS.c9V5A59DsMoUw(launcher);
    }

    // Whether the dock is at a side of the screen
    public static boolean FyOWzwqD03G9cFkEN() {
        return VUEUr173lRSDOn.isVerticalBar(App.instance.getResources().getConfiguration());
    }

    // Maps the value from one range onto another through the interpolator.
    public static float dXv6LYN6YLQZA(float value, float fromMin, float fromMax, float toMin, float toMax,
            Interpolator interpolator) {
        float progress = (value - fromMin) / (fromMax - fromMin);
        return toMin + interpolator.getInterpolation(progress) * (toMax - toMin);
    }
}
