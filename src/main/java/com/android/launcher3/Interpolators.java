package com.android.launcher3;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Interpolators of the drawer scrim.
 */
public final class Interpolators {
    public static final Interpolator ACCEL = new AccelerateInterpolator();

    private Interpolators() {
    }

    // Runs the interpolator between lower and upper only: 0 below, 1 above.
    public static Interpolator clampToProgress(Interpolator interpolator, float lower, float upper) {
        return t -> t < lower ? 0f : t > upper ? 1f
                : interpolator.getInterpolation((t - lower) / (upper - lower));
    }
}
