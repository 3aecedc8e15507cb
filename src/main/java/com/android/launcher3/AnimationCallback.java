/*
 * Filters an animator's end callback so that a subclass acts only on runs that finished without
 * onAnimationCancel being called.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Calls {@link #onAnimationSuccess} when an animation ends without being cancelled.
 */
public abstract class AnimationCallback extends AnimatorListenerAdapter {
    protected boolean cancelled;

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so the flag set on cancel
        // is what suppresses the success call.
        if (!cancelled) {
            onAnimationSuccess(animation);
        }
    }

    public abstract void onAnimationSuccess(Animator animator);
}
