/*
 * Deferred task that, when run, performs the configured double-tap action for the activity of the
 * listener's owner at the recorded touch point.
 */
package com.android.launcher3;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleTapRunnable implements Runnable {
    public final DoubleTapDetector.Listener listener;
    public final PointF touchPoint;

    public DoubleTapRunnable(final DoubleTapDetector.Listener listener, final PointF touchPoint) {
        this.listener = listener;
        this.touchPoint = touchPoint;
    }

    @Override
    public final void run() {
        final DoubleTapDetector.Listener listener = this.listener;
        final PointF touchPoint = this.touchPoint;
        final HostActivity context = listener.owner.activity;
        // Both checks throw before the action runs if the activity or touch point is null;
        // listener and owner are read without a check.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(touchPoint, "touchPoint");
        DoubleTapAction.perform(context, "pref_double_tap_action", "", "pref_double_tap_package", false, touchPoint);
    }
}
