/*
 * Clears the owning host's views collection when an animation it listens to ends, so the host
 * holds no views afterwards.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimatorHost owner;

    public AnimatorEndListener(AnimatorHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.views.clear();
    }
}
