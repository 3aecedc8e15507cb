package com.android.launcher3;

/** Gives a Value at a fraction of its way from start to end. */
public interface ValueEvaluator {
    Object evaluate(Value value, float fraction) throws EvaluationException;
}
