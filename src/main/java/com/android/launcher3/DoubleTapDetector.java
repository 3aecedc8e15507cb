/*
 * Feeds touch events to a GestureDetector. On a double tap, its listener posts a DoubleTapRunnable
 * to the window's decor view with the second tap's raw screen position. The action therefore runs
 * from the UI queue after the current touch dispatch returns.
 */
package com.android.launcher3;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Watches the launcher's touches for a double tap on empty space. */
public class DoubleTapDetector {
    public final HostActivity activity;
    public final GestureDetector detector;

    public DoubleTapDetector(HostActivity activity) {
        this.activity = activity;
        detector = new GestureDetector(activity, new Listener(this));
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Returns whether the detector used the event.
        return detector.onTouchEvent(ev);
    }

    /** Runs the double-tap action where the second tap landed. */
    public static class Listener extends GestureDetector.SimpleOnGestureListener {
        public final DoubleTapDetector owner;

        public Listener(DoubleTapDetector detector) {
            owner = detector;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            owner.activity.getWindow().getDecorView()
                    .post(new DoubleTapRunnable(this, new PointF(e.getRawX(), e.getRawY())));
            // True tells the detector that the double tap was handled.
            return true;
        }
    }
}
