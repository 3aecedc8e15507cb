package com.android.launcher3;

/**
 * Receives a {@link PendingResult}'s outcome.
 */
public interface Callback {
    void onValue(Object value);

    void onNoValue();
}
