package com.android.launcher3;

/** A value that runs from start to end. */
public final class Value {
    public final float start;
    public final float end;

    public Value(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
