package com.android.launcher3;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Watches the launcher's touches for a double tap on empty space. */
public class DoubleTapDetector {
    public final HostActivity activity;
    public final GestureDetector detector;

    public DoubleTapDetector(HostActivity activity) {
        this.activity = activity;
        detector = new GestureDetector(activity, new DoubleTapDetector$Listener(this));
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev);
    }
}
