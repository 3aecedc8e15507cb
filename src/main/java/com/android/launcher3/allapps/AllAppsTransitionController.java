package com.android.launcher3.allapps;

import android.animation.ValueAnimator;

import com.android.launcher3.LauncherState;
import com.android.launcher3.Launcher;

/**
 * Moves the drawer between closed (progress 1, resting below the workspace with only its top part
 * showing) and open (progress 0), and the scrim with it.
 */
public class AllAppsTransitionController {
    public final Launcher launcher;
    public float progress = 1f;
    // The part of the drawer that stays on screen when it is closed
    public float scrollRangeDelta;

    public AllAppsTransitionController(Launcher launcher) {
        this.launcher = launcher;
        launcher.dragLayer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> setProgress(progress));
    }

    public void setScrollRangeDelta(float delta) {
        scrollRangeDelta = delta;
        setProgress(progress);
    }

    public float getShiftRange() {
        return launcher.dragLayer.getHeight() - scrollRangeDelta;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        launcher.appsView.setTranslationY(progress * getShiftRange());
        launcher.scrimView.setProgress(progress);
        launcher.stateManager.state = progress >= 1f
                ? LauncherState.NORMAL : LauncherState.ALL_APPS;
    }

    public void animateTo(float target) {
        ValueAnimator animator = ValueAnimator.ofFloat(progress, target);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        launcher.stateManager.currentAnimation = animator;
        animator.start();
    }
}
