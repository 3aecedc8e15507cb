package com.android.launcher3;

/**
 * Hosts the callback through which a {@link CancellableRequest} delivers its result.
 */
public interface CallbackHost {
    interface Callback {
    }
}
