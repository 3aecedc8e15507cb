/*
 * A Handler bound to the given Looper, for subclasses to extend.
 */
package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;

public class HandlerBase extends Handler {
    public HandlerBase(Looper looper) {
        super(looper);
    }
}
