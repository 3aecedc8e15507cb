package com.android.launcher3;

public final class Evaluators {
    private Evaluators() {
    }

    /** The value at fraction, linearly between its start (0) and end (1). */
    public static Object interpolate(Value value, float fraction) throws EvaluationException {
        return value.start + (value.end - value.start) * fraction;
    }
}
