/*
 * Animator listener that, when the animation ends, clears the currentAnimation field of the
 * LauncherStateManager it was given.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ClearOnEndListener extends AnimatorListenerAdapter {
    public final LauncherStateManager owner;

    public ClearOnEndListener(LauncherStateManager launcherStateManager) {
        this.owner = launcherStateManager;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.owner.currentAnimation = null;
    }
}
