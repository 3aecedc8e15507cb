package com.android.launcher3;

import android.animation.Animator;

/**
 * Keeps the animation of the launcher's current state change.
 */
public class LauncherStateManager {
    public Animator currentAnimation;
}
