package com.android.launcher3;

/**
 * A result that may or may not hold a value yet.
 */
public class PendingResult {
    private volatile Object value;

    public Object getValue() {
        return value;
    }
}
