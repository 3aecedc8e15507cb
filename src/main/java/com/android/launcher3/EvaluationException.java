package com.android.launcher3;

/** A value could not be evaluated at a fraction. */
public class EvaluationException extends Exception {
}
