package com.android.launcher3;

/** Decides when a swipe on a popup closes it, and hears its animations. */
public class PopupGestureController {

    public interface Listener {
        boolean isPastThreshold(double distance);

        void onAnimationStart(PopupAnimator.AnimatorListener animate);

        void onAnimationEnd(PopupAnimator.AnimatorListener animate, boolean isBackwards);
    }

    public final Listener listener;
    private float downY;

    public PopupGestureController(Listener listener) {
        this.listener = listener;
    }

    public void onDown(float y) {
        downY = y;
    }

    /** True when the swipe ending at y went far enough to close the popup. */
    public boolean onUp(float y) {
        return listener.isPastThreshold(Math.abs(y - downY));
    }
}
