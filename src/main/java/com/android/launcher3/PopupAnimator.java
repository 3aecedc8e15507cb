package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** Runs a popup's open or close animation and reports its start and end to the listener. */
public final class PopupAnimator {

    private PopupAnimator() {
    }

    public static class AnimatorListener extends AnimatorListenerAdapter {
        public final PopupGestureController.Listener listener;
        public final boolean backwards;

        public AnimatorListener(PopupGestureController.Listener listener, boolean backwards) {
            this.listener = listener;
            this.backwards = backwards;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            listener.onAnimationStart(this);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            listener.onAnimationEnd(this, backwards);
        }
    }

    /** Fades the popup in, or out when closing (backwards). */
    public static Animator animate(View popup, boolean backwards, PopupGestureController.Listener listener) {
        Animator anim = ObjectAnimator.ofFloat(popup, View.ALPHA, backwards ? 0f : 1f);
        anim.addListener(new AnimatorListener(listener, backwards));
        anim.start();
        return anim;
    }
}
