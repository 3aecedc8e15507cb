/*
 * Holds one Delegate that routes a PendingResult to a Callback. With a value, the request's value
 * goes to onValue; without one, onNoValue is called.
 */
package com.android.launcher3;

/**
 * Hands pending results to their callbacks.
 */
public class Dispatcher {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        /**
         * Does nothing here; it is the hook that runs before a dispatch.
         */
        public void beforeDispatch() {
        }

        public void dispatchWithValue(PendingResult request, Callback callback) {
            callback.onValue(request.getValue());
        }

        public void dispatchWithoutValue(PendingResult request, Callback callback) {
            callback.onNoValue();
        }
    }
}
