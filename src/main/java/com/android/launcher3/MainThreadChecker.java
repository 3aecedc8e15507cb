/*
 * True only on the main thread; a thread without a looper gets false.
 */
package com.android.launcher3;

import android.os.Looper;

public final class MainThreadChecker {
    private MainThreadChecker() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
