package com.android.launcher3;

/**
 * One segment of an animated value, from its start value to its end value.
 */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;

    public Keyframe(T startValue, T endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
