package com.android.launcher3;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Interpolators of the drawer scrim.
 */
public final class cwGoHkNAYUQlW09Ag8JKc0JOgZ {
    // Accelerating
    public static final Interpolator E26g7Iy4RqJDJcbXSD04teL = new AccelerateInterpolator();

    private cwGoHkNAYUQlW09Ag8JKc0JOgZ() {
    }

    // Runs the interpolator between lower and upper only: 0 below, 1 above.
    public static Interpolator CzS5xaMc1PbijRiF97(Interpolator interpolator, float lower, float upper) {
        return t -> t < lower ? 0f : t > upper ? 1f
                : interpolator.getInterpolation((t - lower) / (upper - lower));
    }
}
