/*
 * Contract for starting a keyed request that reports to a callback, and for cancelling it.
 */
package com.android.launcher3;

public interface CancellableRequest {

    public void request(String key, CallbackHost.Callback callback);

    public void cancel(boolean force);
}
