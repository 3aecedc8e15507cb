/*
 * Splits interpolation between two interpolators at a threshold, sending inputs at or below it to
 * the low one and larger inputs to the high one.
 */
package com.android.launcher3;

import android.view.animation.Interpolator;

public final class ThresholdInterpolator implements Interpolator {
    public final Interpolator highInterpolator;
    public final Interpolator lowInterpolator;
    public final float threshold;

    public ThresholdInterpolator(float threshold, Interpolator lowInterpolator, Interpolator highInterpolator) {
        this.threshold = threshold;
        this.lowInterpolator = lowInterpolator;
        this.highInterpolator = highInterpolator;
    }

    @Override
    public final float getInterpolation(float input) {
        float f = this.threshold;
        Interpolator interpolator = this.lowInterpolator;
        Interpolator interpolator2 = this.highInterpolator;
        // The raw input goes unchanged to either curve, so with threshold 0.5 an input of 0.5 uses
        // low and 0.51 uses high; the two outputs are not joined at the split.
        return input <= f ? interpolator.getInterpolation(input) : interpolator2.getInterpolation(input);
    }
}
