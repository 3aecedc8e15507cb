package com.android.launcher3;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Runs the double-tap action where the second tap landed. */
public class DoubleTapDetector$Listener extends GestureDetector.SimpleOnGestureListener {
    public final DoubleTapDetector this$0;

    public DoubleTapDetector$Listener(DoubleTapDetector detector) {
        this$0 = detector;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        this$0.activity.getWindow().getDecorView()
                .post(new DoubleTapRunnable(this, new PointF(e.getRawX(), e.getRawY())));
        return true;
    }
}
