package com.android.launcher3;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Moves a view sideways with the finger, while enabled; a long enough swipe dismisses it. */
public class NotificationSwipeHelper {
    public static final int SWIPE_MODE_DEFAULT = 0;
    /** Directions it may move: bit 1 left, bit 2 right. */
    public int swipeDirection;
    public boolean swipeEnabled = true;
    // Run when a swipe ends past half the view's width.
    public Runnable onDismiss;

    public final View view;
    public final int mode;
    private final int touchSlop;
    private float downX;

    public NotificationSwipeHelper(Context context, View view, int mode) {
        this.view = view;
        this.mode = mode;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                boolean allowed = dx < 0 ? (swipeDirection & 1) != 0 : (swipeDirection & 2) != 0;
                if (allowed && Math.abs(dx) > touchSlop) view.setTranslationX(dx);
                return true;
            default:
                boolean dismissed = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(view.getTranslationX()) > view.getWidth() / 2f;
                view.setTranslationX(0);
                if (dismissed && onDismiss != null) onDismiss.run();
                return true;
        }
    }
}
